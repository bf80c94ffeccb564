/*
 * Shows one single-line detail card in a lazy list item that reads and writes the caller-owned
 * sideEffects state.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class AddProductSideEffectsItem(
    private val sideEffects: MutableState<String>
) {
    /**
     * Being a member extension, it can be called only where both this object and a LazyItemScope
     * receiver are in scope.
     */
    @Composable
    operator fun LazyItemScope.invoke(){
        ProductDetailsCard(
            title = "Tác dụng phụ",
            value = sideEffects.value,
            onValueChange = { sideEffects.value = it },
            singleLine = true)
    }
}
