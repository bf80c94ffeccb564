/*
 * A product category; idc is its key in the update and delete paths.
 */
package com.example.core.model.categories

data class CategoryModel(val idc: String = "", val title: String = "")
