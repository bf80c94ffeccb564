package com.example.healplus.feature.shop.managers

import android.util.Log
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import com.example.core.model.ingredients.IngredientsModel
import com.example.core.viewmodel.apiviewmodel.ApiCallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds ingredient rows; the list and selection index are state shared with the owning screen.
 */
class UpdateDeleteIngredientItem(
    private val ingredients: SnapshotStateList<IngredientsModel>,
    private val navController: NavController,
    private val apiCallViewModel: ApiCallViewModel,
    private val scope: CoroutineScope,
    private val selectedIndex: MutableState<Int>,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        val item = ingredients[index]
        // Only the row matching the shared index is highlighted; an index outside the list
        // highlights none.
        val isSelected = selectedIndex.value == index

        IngredientItemsAdd(
            item = item,
            isSelected = isSelected,
            onEdit = { navigateToEdit(index) },
            onDelete = { deleteAndAdd(index) }
        )
    }

    // 1. Hàm điều hướng đến màn hình chỉnh sửa (Edit)
    private fun navigateToEdit(index: Int) {
        // Mark this row as selected in the shared state before navigating away.
        selectedIndex.value = index

        Log.d("UpdateDeleteIngredient", "Navigating to edit ingredient with id: ${ingredients[index].id}")
        navController.navigate("edit_ingredient/${ingredients[index].id}")
    }

    // 2. Hàm xử lý xóa và sau đó điều hướng sang màn hình thêm (Add)
    private fun deleteAndAdd(index: Int) {
        apiCallViewModel.deleteIngredient(ingredients[index].id) { response ->
            // showSnackbar suspends until dismissed, so it runs in its own coroutine and navigation
            // proceeds at once. Only an accepted delete reports success and moves on.
            scope.launch {
                if (response.success) snackbarHostState.showSnackbar(message = "Đã xóa thành công!")
                else showEditCategoryResponse(snackbarHostState, response)
            }
            if (response.success) navController.navigate("add")
        }
    }
}
