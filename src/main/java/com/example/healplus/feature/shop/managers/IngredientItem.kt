/*
 * Wraps one ingredient text state in a single-line ProductDetailsCard, passing its current text
 * and writing each edit straight back into the caller-owned state, so the card recomposes with the
 * new value.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class IngredientItem(
    val ingredient: MutableState<String>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ProductDetailsCard(
            title = "Nguyên liệu",
            value = ingredient.value,
            onValueChange = { ingredient.value = it },
            singleLine = true
        )
    }
}
