/*
 * Start-edge counterpart of the end constraint block. It pins the start edge to the parent and
 * links both vertical edges to the parent.
 */
package com.example.healplus.feature.shop.cart

import androidx.constraintlayout.compose.ConstrainScope

/** Align to start, center vertically. */
internal object CartStartTopBottomConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            // Top and bottom are both linked, so the element is centered vertically rather than
            // stuck to one edge.
            bottom.linkTo(parent.bottom)
        }
    }
}
