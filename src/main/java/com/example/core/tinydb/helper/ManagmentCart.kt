package com.example.core.tinydb.helper

import android.content.Context
import com.example.core.model.products.ProductsModel
import java.util.ArrayList

/** The cart of one user, saved through TinyDB under a key of its own like AddAddress. */
class ManagmentCart(context: Context, userId: String) {
    private val tinyDB = TinyDB(context)
    private val cart = "cart-$userId"

    // Thêm sản phẩm vào giỏ; nếu đã có thì cập nhật số lượng
    fun insertFood(item: ProductsModel) {
        val listFood = getListCart()
        val index = listFood.indexOfFirst { it.id == item.id }
        if (index >= 0) listFood[index].quantity = item.quantity else listFood.add(item)
        tinyDB.putListObject(cart, listFood)
    }

    fun getListCart(): ArrayList<ProductsModel> = tinyDB.getListObject(cart)

    fun getItemCount(): Int = getListCart().size

    fun plusItem(listFood: ArrayList<ProductsModel>, position: Int, listener: ChangeNumberItemsListener) {
        listFood[position].quantity++
        save(listFood, listener)
    }

    // Số lượng 1 thì xóa sản phẩm khỏi giỏ
    fun minusItem(listFood: ArrayList<ProductsModel>, position: Int, listener: ChangeNumberItemsListener) {
        if (listFood[position].quantity == 1) listFood.removeAt(position) else listFood[position].quantity--
        save(listFood, listener)
    }

    fun removeItem(listFood: ArrayList<ProductsModel>, position: Int, listener: ChangeNumberItemsListener) {
        listFood.removeAt(position)
        save(listFood, listener)
    }

    private fun save(listFood: ArrayList<ProductsModel>, listener: ChangeNumberItemsListener) {
        tinyDB.putListObject(cart, listFood)
        listener.onChanged()
    }
}
