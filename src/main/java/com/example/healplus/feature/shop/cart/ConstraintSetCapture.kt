/*
 * Takes a RawConstraintSet snapshot of the scope's container each time it is invoked. The first
 * call seeds both the start and end states with the same snapshot. After that, while both states
 * are non-null, each snapshot goes to the channel and the states stay unchanged.
 */
package com.example.healplus.feature.shop.cart

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

/**
 * Snapshots the scope's constraints: the first snapshot fills both states,
 * later ones are sent through the channel.
 */
internal class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend never suspends; if the channel cannot accept the element, this snapshot is
            // dropped.
            channel.trySend(constraintSet)
        }
        else {
            start.value = constraintSet
            // end is given the very object just stored in start, so both states begin equal.
            end.value = start.value
        }
    }
}
