/*
 * Shows one single-line detail card in a lazy list item, bound to the caller's howToUse state.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class AddProductHowToUseItem(
    private val howToUse: MutableState<String>
) {
    @Composable
    operator fun LazyItemScope.invoke(){
        ProductDetailsCard(
            title = "Cách dùng",
            value = howToUse.value,
            onValueChange = {
                howToUse.value = it
            },
            singleLine = true
        )
    }
}
