/*
 * Returns an action that toggles the remeasure flag, which the measure policy reads, and marks the
 * inline constraint set as known dirty.
 */
package com.example.healplus.feature.shop.home

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private fun RemeasureAction(
    remeasureRequesterState: MutableState<Boolean>,
    constraintSet: ConstraintSetForInlineDsl
): () -> Unit


= {
    remeasureRequesterState.value = !remeasureRequesterState.value
    constraintSet.knownDirty = true
}
