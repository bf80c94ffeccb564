/*
 * Category row for the manager list, drawn by the shared row using the category's title.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.runtime.Composable
import com.example.core.model.categories.CategoryModel

@Composable
fun CategoryItemAdd(item: CategoryModel, isSelected: Boolean, onEdit: () -> Unit, onDelete: () -> Unit) {
    ManagedItemRow(item.title, isSelected, onEdit, onDelete)
}
