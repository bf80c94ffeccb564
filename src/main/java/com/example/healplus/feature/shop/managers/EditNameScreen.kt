/*
 * Form that renames a category or ingredient. The field starts from the given name, and Save hands
 * the typed text to onSave together with a result callback. When the caller's save calls back, the
 * outcome is shown in the given snackbar host, with success and failure going to separate helpers.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.core.model.api.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Sửa tên một danh mục hoặc hoạt chất; kết quả hiện bằng snackbar
@Composable
fun EditNameScreen(
    heading: String,
    name: String,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
    onSave: (String, (ApiResponse) -> Unit) -> Unit
) {
    // Remembered without a key, so a later change to name does not reset the field once it is
    // shown; the typed text stays.
    var value by remember { mutableStateOf(name) }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp)
        ) {
            Text(heading, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = value,
                onValueChange = { value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Tên") },
                singleLine = true
            )
            // The text is not checked, so an empty or unchanged name is sent exactly as typed. The
            // helpers are launched in scope because the response handler itself is not a
            // coroutine.
            Button(onClick = {
                onSave(value) { response ->
                    scope.launch {
                        // A failed response is passed on whole, so the helper can read what it
                        // needs from it.
                        if (response.success) showEditCategorySuccess(snackbarHostState)
                        else showEditCategoryResponse(snackbarHostState, response)
                    }
                }
            }) { Text("Lưu") }
        }
    }
}
