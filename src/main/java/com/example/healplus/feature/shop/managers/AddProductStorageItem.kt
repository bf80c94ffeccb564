/*
 * Shows one single-line detail card in a lazy list item, tied to the storage state owned by the
 * caller.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class AddProductStorageItem(
    private val storage: MutableState<String>
) {
    @Composable
    operator fun LazyItemScope.invoke(){
        ProductDetailsCard(
            title = "Cách bảo quản",
            value = storage.value,
            onValueChange = { storage.value = it },
            singleLine = true
        )
    }
}
