/*
 * Cart change listener that shows a short toast on each change notification. It does not read or
 * modify the cart.
 */
package com.example.healplus.feature.shop.cart

import android.content.Context
import android.widget.Toast

import com.example.core.tinydb.helper.ChangeNumberItemsListener

class DeletedToastListener internal constructor(
    private val context: Context,
) : ChangeNumberItemsListener {
    override fun onChanged() {
        Toast.makeText(context, "Đã xóa !", Toast.LENGTH_SHORT).show()
    }
}
