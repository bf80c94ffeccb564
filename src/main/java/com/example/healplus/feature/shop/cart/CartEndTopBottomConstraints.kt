/*
 * Constraint block for a ConstraintLayout child: it pins the end edge to the parent and links both
 * vertical edges to the parent.
 */
package com.example.healplus.feature.shop.cart

import androidx.constraintlayout.compose.ConstrainScope

/** Align to end, center vertically. */
internal object CartEndTopBottomConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(parent.end)
            // Linking top and bottom together is what centers vertically; with only one link the
            // element would sit on that edge.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
