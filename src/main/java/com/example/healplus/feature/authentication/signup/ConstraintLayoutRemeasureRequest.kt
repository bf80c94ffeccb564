/*
 * Requests a remeasure by flipping the boolean that the measure policy reads, and flags the
 * constraint set as dirty.
 */
package com.example.healplus.feature.authentication.signup

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class ConstraintLayoutRemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Trigger a remeasure
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Flagging the set as dirty lets the next measure treat the constraint set as changed.
        constraintSet.knownDirty = true
    }
}
