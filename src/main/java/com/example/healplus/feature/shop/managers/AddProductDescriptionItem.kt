package com.example.healplus.feature.shop.managers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Item nhập mô tả ngắn của sản phẩm bên trong lazy list
 */
class AddProductDescriptionItem(
    private val description: MutableState<String>
) {
    /**
     * Declared on LazyItemScope, so it can only be invoked inside an item block of a lazy list.
     */
    @Composable
    operator fun LazyItemScope.invoke(
    ){
        ProductDetailsCard(
            title = "Mô tả ngắn về sản phẩm",
            value = description.value,
            onValueChange = { description.value = it },
            singleLine = true
        )
    }
}
