/*
 * Adapts a plain callback to the cart change-listener interface for increments, invoking
 * onItemChange on each onChanged.
 */
package com.example.healplus.feature.shop.cart

import com.example.core.tinydb.helper.ChangeNumberItemsListener

class PlusItemChangeListener internal constructor(
    private val onItemChange: () -> Unit,
) : ChangeNumberItemsListener {
    override fun onChanged() {
        onItemChange()
    }
}
