/*
 * A delivery address, its text and type label, kept in TinyDB lists.
 */
package com.example.core.model.address

data class AddressModel(val addressDetail: String = "", val addressType: String = "")
