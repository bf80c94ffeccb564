/*
 * Sign-in screen. It holds the field states and a ConstraintLayoutStates bundle, draws its layout
 * through SigninScreenConstraintLayoutContent, and reacts to the AuthViewModel state. Each change
 * of that state reruns the effect: errors show a Toast, and success navigates away.
 */
package com.example.healplus.feature.authentication.signin

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.example.core.viewmodel.authviewmodel.AuthSate
import com.example.core.viewmodel.authviewmodel.AuthViewModel
import com.example.healplus.feature.shop.cart.ConstraintLayoutStates

// Màn hình đăng nhập: báo lỗi bằng Toast; người dùng vào trang chủ, quản lý vào trang "add"
@Composable
fun SigninScreen(navController: NavController, authViewModel: AuthViewModel) {
    val context = LocalContext.current
    val authState = authViewModel.authState
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val isPasswordVisible = remember { mutableStateOf(false) }
    val states = remember { ConstraintLayoutStates() }
    // The effect is keyed on the state value, so it runs again only when that value changes.
    LaunchedEffect(authState.value) {
        val state = authState.value
        when (state) {
            is AuthSate.Error -> Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
            // Admin goes to "add" and User to "home". Popping Signin inclusively removes it from
            // the back stack, so Back does not return to sign-in.
            AuthSate.User, AuthSate.Admin -> navController.navigate(if (state == AuthSate.Admin) "add" else "home") {
                popUpTo(Screen.Signin.route) { inclusive = true }
            }
            else -> Unit
        }
    }
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // remember(this) builds the content object once per ConstraintLayout scope instead of on
        // every recomposition.
        remember(this) {
            SigninScreenConstraintLayoutContent(
                states.contentTracker, states.compositionSource, this, states.channel, states.start, states.end,
                authState, authViewModel, context, navController, email, password, isPasswordVisible
            )
        }.Content()
    }
}
