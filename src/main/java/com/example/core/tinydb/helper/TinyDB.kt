/*
 * Stores lists of addresses and cart products in one private SharedPreferences file. Gson
 * serialises each list to a JSON string under a key that the caller chooses. Reads parse that
 * string back with a type token built at runtime from the element class. ManagmentCart keys its
 * cart by user id, so each user's cart sits under its own entry.
 */
package com.example.core.tinydb.helper

import android.content.Context
import com.example.core.model.address.AddressModel
import com.example.core.model.products.ProductsModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/** Lists kept as JSON strings in the app's SharedPreferences. */
class TinyDB(context: Context) {
    private val preferences = context.getSharedPreferences("TinyDB", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun putListAddress(key: String, list: ArrayList<AddressModel>) = putList(key, list)

    fun getListAddress(key: String): ArrayList<AddressModel>? = getList(key)

    // Địa chỉ giao hàng cho đơn hàng: cùng danh sách đã lưu
    fun getListAddressOder(key: String): ArrayList<AddressModel>? = getListAddress(key)

    fun putListObject(key: String, list: ArrayList<ProductsModel>) = putList(key, list)

    /**
     * A missing key gives an empty list here, whereas getListAddress returns null for the same
     * case.
     */
    fun getListObject(key: String): ArrayList<ProductsModel> = getList(key) ?: ArrayList()

    private fun putList(key: String, list: List<Any>) {
        // apply writes to disk in the background, but the in-memory preferences hold the new value
        // at once, so an immediate read sees it.
        preferences.edit().putString(key, gson.toJson(list)).apply()
    }

    /**
     * reified T hands the element class to Gson; with a plain generic, the list would come back
     * holding untyped maps.
     */
    private inline fun <reified T> getList(key: String): ArrayList<T>? {
        val json = preferences.getString(key, null) ?: return null
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList::class.java, T::class.java).type)
    }
}
