/*
 * Shows a fixed update-success message in a snackbar, suspending until it is dismissed.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.material3.SnackbarHostState

suspend fun showEditCategorySuccess(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(message = "Cập nhật thành công!")
}
