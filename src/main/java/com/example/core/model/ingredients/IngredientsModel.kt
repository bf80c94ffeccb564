package com.example.core.model.ingredients

/** An active ingredient; idc is the category it belongs to. */
data class IngredientsModel(val id: String = "", val idc: String = "", val title: String = "")
