/*
 * Login entry composable that passes its modifier and view model to LoginNavigation together with
 * a navigation controller it creates itself.
 */
package com.example.healplus.acitivity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController

import com.example.core.viewmodel.authviewmodel.AuthViewModel
import com.example.healplus.navigation.LoginNavigation

@Composable
fun LoginMain(modifier: Modifier = Modifier, authViewModel: AuthViewModel) {
       // Remembered, so recomposition reuses this controller and keeps the back stack.
       val navController = rememberNavController()
    LoginNavigation(modifier = modifier, authViewModel = authViewModel, navHostController = navController)
}
