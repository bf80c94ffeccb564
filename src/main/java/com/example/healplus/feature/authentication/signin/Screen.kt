package com.example.healplus.feature.authentication.signin

// Các route của màn hình xác thực
sealed class Screen(val route: String) {
    data object Signin : Screen("signin")
    data object Signup : Screen("signup")
}
