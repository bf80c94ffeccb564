/*
 * Top and bottom bars for the product detail view. The top bar goes back through NavigateBack and
 * opens the "cart" route, showing whatever count the caller passes. The bottom bar holds one
 * full-width add-to-cart button that only forwards the caller's action.
 */
package com.example.healplus.feature.shop.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.example.healplus.R
import com.example.healplus.feature.authentication.signup.NavigateBack

// Thanh trên: quay lại, và giỏ hàng kèm số sản phẩm trong giỏ
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductTopAppBar(navController: NavController, itemCount: Int) {
    // The empty title leaves the bar to its back and cart actions.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = NavigateBack(navController)) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Quay lại")
            }
        },
        actions = {
            TextButton(onClick = { navController.navigate("cart") }) {
                Icon(Icons.Default.ShoppingCart, contentDescription = "Giỏ hàng")
                // itemCount is shown as given, so the caller must keep it current after adding to
                // the cart. Zero shows "0".
                Text(itemCount.toString())
            }
        }
    )
}

/**
 * The button only calls onClickAddItem, so adding to the cart and refreshing the top bar's count
 * are the caller's job.
 */
@Composable
fun BottomAppBarView(onClickAddItem: () -> Unit, navController: NavController) {
    BottomAppBar {
        Button(onClick = onClickAddItem, modifier = Modifier.fillMaxWidth()) {
            // The label comes from the addcart string resource, so it follows the app's locale.
            Text(stringResource(R.string.addcart))
        }
    }
}
