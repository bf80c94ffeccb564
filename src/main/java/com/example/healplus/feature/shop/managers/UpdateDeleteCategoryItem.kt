package com.example.healplus.feature.shop.managers

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import com.example.core.model.categories.CategoryModel
import com.example.core.viewmodel.apiviewmodel.ApiCallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds category rows; the list and selection index are state shared with the owning screen.
 */
class UpdateDeleteCategoryItem(
    private val categories: SnapshotStateList<CategoryModel>,
    private val navController: NavController,
    private val apiCallViewModel: ApiCallViewModel,
    private val scope: CoroutineScope,
    private val selectedIndex: MutableState<Int>,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        val item = categories[index]
        // Only the row matching the shared index is highlighted; an index outside the list
        // highlights none.
        val isSelected = selectedIndex.value == index

        CategoryItemAdd(
            item = item,
            isSelected = isSelected,
            onEdit = { navigateToEdit(index) },
            onDelete = { deleteAndAdd(index) }
        )
    }

    // 1. Hàm điều hướng đến màn hình chỉnh sửa (Edit)
    private fun navigateToEdit(index: Int) {
        // Mark this row as selected in the shared state before leaving the screen.
        selectedIndex.value = index
        val category = categories[index]
        // Id and title become path segments, e.g. idc 5 and title Vitamins give
        // edit_category/5/Vitamins; the title is encoded, so a slash stays inside its segment.
        navController.navigate("edit_category/${category.idc}/${Uri.encode(category.title)}")
    }

    // 2. Hàm xử lý xóa và sau đó điều hướng sang màn hình thêm (Add)
    private fun deleteAndAdd(index: Int) {
        apiCallViewModel.deleteCategory(categories[index].idc) { response ->
            // showSnackbar suspends, so it runs in its own coroutine and the navigation below does not
            // wait for it. Only an accepted delete reports success and moves on.
            scope.launch {
                if (response.success) snackbarHostState.showSnackbar(message = "Đã xóa thành công!")
                else showEditCategoryResponse(snackbarHostState, response)
            }
            if (response.success) navController.navigate("add")
        }
    }
}
