package com.example.core.tinydb.helper

import android.content.Context
import com.example.core.model.address.AddressModel
import java.util.ArrayList

class AddAddress(val context: Context, userId: String) {
    private val tinyDB = TinyDB(context)
    /**
     * The storage key includes the userId, so each user keeps a separate address list.
     */
    val address = "address-$userId"
    fun insertAddress(item: AddressModel) {
        val listAddress = listAddress
        var existAlready = false

        // Kiểm tra xem địa chỉ đã tồn tại hay chưa
        for (existingItem in listAddress) {
            // So sánh chi tiết và loại địa chỉ
            if (existingItem.addressDetail == item.addressDetail &&
                existingItem.addressType == item.addressType
            ) {
                existAlready = true
                break
            }
        }

        // An item counts as a duplicate only if both detail and type match; the list is still
        // written back either way.
        if (!existAlready) {
            listAddress.add(item)
        }

        tinyDB.putListAddress(address, listAddress)
    }

    val listAddress: ArrayList<AddressModel>
        get() {
            // Returns an empty list when nothing is stored under the key.
            return tinyDB.getListAddress(address) ?: ArrayList()
        }

    // Hàm để lấy danh sách địa chỉ cho đơn hàng
    val listAddressOder: ArrayList<AddressModel>
        get() {
            return tinyDB.getListAddressOder(address) ?: ArrayList()
        }

}
