/*
 * Binds the caller's price text and unit list to one price-and-unit section in a lazy list item,
 * so the section's edits land straight in those shared states.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.example.core.model.products.UnitInfo

class AddProductPriceItem(
    private val price: MutableState<String>,
    private val unitInfo: MutableState<List<UnitInfo>>,
) {
    @Composable
    operator fun LazyItemScope.invoke(
    ){
        PriceAndUnitSection(
            price = price.value,
            onPriceChange = { price.value = it },
            unitInfo = unitInfo.value,
            onUnitChange = { unitInfo.value = it }
        )
    }
}
