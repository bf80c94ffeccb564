/*
 * Measures the layout's children by passing them and the constraint set to the measurer. The
 * measurer fills placeableMap with the measured children and returns the overall size. A layout of
 * that size is returned, and its placement block reuses the same map, so placement depends on this
 * measure having run first. Reading the two shared states ties remeasurement to content changes
 * and to explicit requests.
 */
package com.example.healplus.feature.authentication.signup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

private class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map is made on each measure; performMeasure fills it and the placement block reads
        // it afterward.
        val placeableMap = mutableMapOf<Measurable, Placeable>()

        // Reading the state makes measurement re-run when the content changes
        contentTracker.value

        // The returned size already fits within constraints, and optimizationLevel is forwarded
        // unchanged to the measurer.
        val layoutSize =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeableMap,
                optimizationLevel
            )

        // Reading the state makes measurement re-run when a remeasure is requested
        @Suppress("UNUSED_EXPRESSION")
        remeasureRequesterState.value

        // The block captures this pass's measurables and map, so it places exactly what was just
        // measured.
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = ConstraintLayoutPlaceBlock(measurer, measurables, placeableMap)
        )
    }
}
