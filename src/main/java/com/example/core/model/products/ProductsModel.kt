package com.example.core.model.products

/**
 * A product as the backend sends it. quantity is the stock when the product is added and the
 * count of this product in a cart.
 */
data class ProductsModel(
    val id: String = "",
    val name: String = "",
    val trademark: String = "",
    val preparation: String = "",
    val specification: String = "",
    val origin: String = "",
    val manufacturer: String = "",
    val productiondate: String = "",
    val expiry: String = "",
    val ingredient: String = "",
    val description: String = "",
    val cachdung: String = "",
    val congdung: String = "",
    val tacdungphu: String = "",
    val baoquan: String = "",
    val element_id: String = "",
    val element_names: String = "",
    val price: String = "",
    val unit: List<UnitInfo> = emptyList(),
    var quantity: Int = 0,
)
