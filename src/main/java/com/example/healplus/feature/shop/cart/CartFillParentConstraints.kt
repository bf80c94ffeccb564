/*
 * Constraint block that links all four edges of an element to the parent's matching edges. The
 * element then spans or centers in the container, depending on its own size settings.
 */
package com.example.healplus.feature.shop.cart

import androidx.constraintlayout.compose.ConstrainScope

/** Fill parent on all sides. */
internal object CartFillParentConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
