/*
 * Shows the server response's message text in a snackbar, suspending the caller until that
 * snackbar is dismissed.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.material3.SnackbarHostState
import com.example.core.model.api.ApiResponse

suspend fun showEditCategoryResponse(
    snackbarHostState: SnackbarHostState,
    response: ApiResponse
) {
    snackbarHostState.showSnackbar(message = response.message)
}
