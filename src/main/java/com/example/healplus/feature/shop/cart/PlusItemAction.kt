/*
 * Click action that raises an item's quantity, but only while isSelected is true. It passes the
 * item's position in the shared list, with a listener wrapping onItemChange, to the cart manager's
 * plusItem.
 */
package com.example.healplus.feature.shop.cart

import androidx.compose.runtime.MutableState

import com.example.core.model.products.ProductsModel
import com.example.core.tinydb.helper.ManagmentCart

import java.util.ArrayList

internal class PlusItemAction(
    private val isSelected: MutableState<Boolean>,
    private val managementCart: ManagmentCart,
    private val cartItems: ArrayList<ProductsModel>,
    private val item: ProductsModel,
    private val onItemChange: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (isSelected.value) {
            // The index comes from indexOf, so an item missing from the list is sent as -1.
            managementCart.plusItem(cartItems, cartItems.indexOf(item), PlusItemChangeListener(onItemChange))
        }
    }
}
