/*
 * Builds the app's navigation graph, starting at sign-in. Auth, cart, address and product detail
 * screens get the AuthViewModel passed in. The home screen, the manager screen and both edit
 * screens share one ApiCallViewModel, and the manager and edit screens also share one snackbar
 * host and coroutine scope, all created above the NavHost. Route arguments choose what the detail
 * and edit screens show, and the edit screens save through the shared view model.
 */
package com.example.healplus.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.example.core.viewmodel.apiviewmodel.ApiCallViewModel
import com.example.core.viewmodel.authviewmodel.AuthViewModel
import com.example.healplus.feature.authentication.signin.Screen
import com.example.healplus.feature.authentication.signin.SigninScreen
import com.example.healplus.feature.authentication.signup.SignupScreen
import com.example.healplus.feature.shop.cart.AddressScreen
import com.example.healplus.feature.shop.cart.CartScreen
import com.example.healplus.feature.shop.home.HomeScreen
import com.example.healplus.feature.shop.home.ProductDetailScreen
import com.example.healplus.feature.shop.managers.EditNameScreen
import com.example.healplus.feature.shop.managers.ManagerScreen

@Composable
fun LoginNavigation(modifier: Modifier = Modifier, authViewModel: AuthViewModel, navHostController: NavHostController) {
    // Made here, outside the destinations, so every screen shares the activity's instance
    val apiCallViewModel: ApiCallViewModel = viewModel()
    // The manager's snackbars outlive a move between its screens
    val snackbarHostState = remember { SnackbarHostState() }
    // This scope belongs to this composable, not to any destination, so snackbar work launched
    // from an edit screen keeps running after that screen is popped.
    val scope = rememberCoroutineScope()
    NavHost(navController = navHostController, startDestination = Screen.Signin.route, modifier = modifier) {
        composable(Screen.Signin.route) { SigninScreen(navHostController, authViewModel) }
        composable(Screen.Signup.route) { SignupScreen(navHostController, authViewModel) }
        composable("home") { HomeScreen(navHostController, apiCallViewModel) }
        // The product is looked up in the recommended list, so an id that is not in that list
        // leaves this destination blank.
        composable("product/{id}") { entry ->
            apiCallViewModel.recommended.find { it.id == entry.arguments?.getString("id") }?.let {
                ProductDetailScreen(item = it, navController = navHostController, authViewModel = authViewModel)
            }
        }
        composable("cart") { CartScreen(navHostController, authViewModel) }
        composable("address") { AddressScreen(authViewModel) }
        composable("add") { ManagerScreen(navHostController, apiCallViewModel, snackbarHostState, scope) }
        // The current title travels in the route itself, so the field starts from whatever the
        // caller put there. A missing argument gives an empty field.
        composable("edit_category/{idc}/{title}") { entry ->
            val idc = entry.arguments?.getString("idc").orEmpty()
            // idc is captured by the save lambda, so the rename goes to the category this route
            // was opened for.
            EditNameScreen("Sửa danh mục", entry.arguments?.getString("title").orEmpty(), snackbarHostState, scope) { title, onResult ->
                apiCallViewModel.updateCategory(idc, title, onResult)
            }
        }
        // Unlike categories, the name is looked up by id in the loaded ingredients. An unknown id
        // starts the field empty, while saving still targets that id.
        composable("edit_ingredient/{id}") { entry ->
            val id = entry.arguments?.getString("id").orEmpty()
            val name = apiCallViewModel.ingredients.find { it.id == id }?.title.orEmpty()
            EditNameScreen("Sửa hoạt chất", name, snackbarHostState, scope) { title, onResult ->
                apiCallViewModel.updateIngredient(id, title, onResult)
            }
        }
    }
}
