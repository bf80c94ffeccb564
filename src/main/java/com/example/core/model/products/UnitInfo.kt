package com.example.core.model.products

/** One selling unit of a product (box, blister, bottle...). */
data class UnitInfo(val name: String = "")
