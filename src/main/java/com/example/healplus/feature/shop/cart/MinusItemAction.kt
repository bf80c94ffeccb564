/*
 * Click action that lowers an item's quantity only while isSelected is true. It looks up the
 * item's position in the shared cart list. It then hands that index and a listener wrapping
 * onItemChange to the cart manager's minusItem.
 */
package com.example.healplus.feature.shop.cart

import android.util.Log

import androidx.compose.runtime.MutableState

import com.example.core.model.products.ProductsModel
import com.example.core.tinydb.helper.ManagmentCart

import java.util.ArrayList

internal class MinusItemAction(
    private val isSelected: MutableState<Boolean>,
    private val cartItems: ArrayList<ProductsModel>,
    private val item: ProductsModel,
    private val managementCart: ManagmentCart,
    private val onItemChange: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (isSelected.value) {
            // indexOf matches by equals and yields -1 when the item is not in the list; that value
            // is passed to minusItem as is.
            val index = cartItems.indexOf(item)
            Log.d("CartDebug", "Index of item: $index")
            managementCart.minusItem(cartItems, index, MinusItemChangeListener(onItemChange))
        }
    }
}
