/*
 * Sign-up screen. It keeps the form's field states, an image picker and the URL of the uploaded
 * picture, and passes them all to CreateAccountConstraintContent, which draws the form. Picking an
 * image starts UploadPickedImage in a coroutine tied to this composition, and that call receives
 * uploadedImageUrls. The role field starts as "user".
 */
package com.example.healplus.feature.authentication.signup

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.example.core.viewmodel.authviewmodel.AuthViewModel
import com.example.healplus.feature.shop.cart.ConstraintLayoutStates
import kotlinx.coroutines.launch

// Màn hình đăng ký: ảnh chọn được tải lên máy chủ, tài khoản mới có vai trò "user"
@Composable
fun SignupScreen(navController: NavController, authViewModel: AuthViewModel) {
    val context = LocalContext.current
    // This scope is cancelled when the screen leaves composition, which also cancels any upload
    // still running.
    val coroutineScope = rememberCoroutineScope()
    // Starts null and is shared between UploadPickedImage and the form content.
    val uploadedImageUrls = remember { mutableStateOf<String?>(null) }
    val email = remember { mutableStateOf("") }
    val fullName = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val isPasswordVisible = remember { mutableStateOf(false) }
    val phoneNumber = remember { mutableStateOf("") }
    val role = remember { mutableStateOf("user") }
    // GetContent gives null when the user cancels the picker, so nothing is uploaded then.
    val imagePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) coroutineScope.launch { UploadPickedImage(uri, context, uploadedImageUrls) }
    }
    val states = remember { ConstraintLayoutStates() }
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The content object is built once per layout scope and then invoked, so it keeps the
        // states it captured.
        remember(this) {
            CreateAccountConstraintContent(
                states.contentTracker, states.compositionSource, this, states.channel, states.start, states.end,
                imagePickerLauncher, authViewModel.authState, authViewModel, context, navController,
                uploadedImageUrls, email, fullName, password, isPasswordVisible, phoneNumber, role
            )
        }.invoke()
    }
}
