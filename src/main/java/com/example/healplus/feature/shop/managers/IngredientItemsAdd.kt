/*
 * Ingredient row for the manager list, drawn by the shared row using the ingredient's title.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.runtime.Composable
import com.example.core.model.ingredients.IngredientsModel

@Composable
fun IngredientItemsAdd(item: IngredientsModel, isSelected: Boolean, onEdit: () -> Unit, onDelete: () -> Unit) {
    ManagedItemRow(item.title, isSelected, onEdit, onDelete)
}
