/*
 * Shows one single-line detail card in a lazy list item, kept in step with the usage state passed
 * in by the caller.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class AddProductUsageItem(
    private val usage: MutableState<String>
) {
    @Composable
    operator fun LazyItemScope.invoke(){
        ProductDetailsCard(
            title = "Công dụng",
            value = usage.value,
            onValueChange = {
                usage.value = it
            },
            singleLine = true)
    }
}
