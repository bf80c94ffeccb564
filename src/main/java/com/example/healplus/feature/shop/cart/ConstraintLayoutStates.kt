package com.example.healplus.feature.shop.cart

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * What a ConstraintLayout content class takes besides its scope: the content tracker, the
 * composition source and the channel, start and end that ConstraintSetCapture fills.
 */
internal class ConstraintLayoutStates {
    val contentTracker = mutableStateOf(Unit, neverEqualPolicy())
    val compositionSource = Ref<CompositionSource>().apply { value = CompositionSource.Unknown }
    val channel = Channel<RawConstraintSet>(Channel.CONFLATED)
    val start = mutableStateOf<RawConstraintSet?>(null)
    val end = mutableStateOf<RawConstraintSet?>(null)
}
