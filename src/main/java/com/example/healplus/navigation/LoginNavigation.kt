package com.example.healplus.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.example.core.viewmodel.authviewmodel.AuthViewModel
import com.example.healplus.feature.authentication.signin.Screen
import com.example.healplus.feature.authentication.signin.SigninScreen
import com.example.healplus.feature.authentication.signup.SignupScreen

@Composable
fun LoginNavigation(modifier: Modifier = Modifier, authViewModel: AuthViewModel, navHostController: NavHostController) {
    NavHost(navController = navHostController, startDestination = Screen.Signin.route, modifier = modifier) {
        composable(Screen.Signin.route) { SigninScreen(navHostController, authViewModel) }
        composable(Screen.Signup.route) { SignupScreen(navHostController, authViewModel) }
    }
}
