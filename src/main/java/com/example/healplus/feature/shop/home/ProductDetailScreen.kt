/*
 * Shows one product's detail page: a top bar with the cart count, a bottom bar whose add action
 * puts the product in the cart, and a scrolling list with the product card followed by labelled
 * info rows. Cart access goes through ManagmentCart, built from the context and the AuthViewModel
 * user id. Adding sets the quantity, inserts, then rereads the count into remembered state, which
 * redraws the top bar. Row titles come from string resources and row text comes straight from the
 * ProductsModel fields.
 */
package com.example.healplus.feature.shop.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.example.core.model.products.ProductsModel
import com.example.core.tinydb.helper.ManagmentCart
import com.example.core.viewmodel.authviewmodel.AuthViewModel
import com.example.healplus.R

/**
 * The caller supplies the product to show; the AuthViewModel defaults to the one from viewModel()
 * when none is passed.
 */
@Composable
fun ProductDetailScreen(
    modifier: Modifier = Modifier,
    item: ProductsModel,
    navController: NavController,
    authViewModel: AuthViewModel = viewModel()
) {
    val context = LocalContext.current
    // Not remembered, so a new helper is made on each recomposition; the count read and the insert
    // below both use it, with the user id passed as text.
    val managmentCart = ManagmentCart(context, authViewModel.userId.toString())
    // The cart count is state; the add action below refreshes it, so the top bar shows it at once.
    val itemCount = remember { mutableStateOf(managmentCart.getItemCount()) }


    // The add action first sets quantity to 1 on the shared item, so each insert carries quantity
    // 1 whatever it held before. Only after the insert does it read the count again, so the top
    // bar shows the new total.
    Scaffold(
        topBar = {
            ProductTopAppBar(navController=navController, itemCount = itemCount.value)
        },
        bottomBar = {
            BottomAppBarView(onClickAddItem = {
                item.quantity = 1
                managmentCart.insertFood(item)
                itemCount.value = managmentCart.getItemCount()
            }, navController)
        },
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                    contentPadding = paddingValues
            ) {
                // The product card comes first, above all info rows.
                item {
                   ProductCard(item = item)
                }

                // Every info row sits inside this single lazy item, so the rows are composed
                // together as one block rather than one by one as they scroll in.
                item {
                    ProductInfoItem(
                        title = stringResource(R.string.categories),
                        content = item.element_names
                    )
                    ProductInfoItem(
                        title = stringResource(R.string.dogam_from),
                        content = item.preparation
                    )
                    ProductInfoItem(
                        title = stringResource(R.string.origa),
                        content = item.origin
                    )
                    ProductInfoItem(
                        title = stringResource(R.string.Manufacturer),
                        content = item.manufacturer
                    )
                    ProductInfoItem(
                        title = stringResource(R.string.product),
                        content = item.productiondate
                    )
                    ProductInfoItem(
                        title = stringResource(R.string.expiry),
                        content = item.expiry
                    )
                    ProductInfoItem(
                        title = stringResource(R.string.Ingredient),
                        content = item.ingredient
                    )

                    // The longer texts (description, usage, effects, side effects, storage) follow
                    // the short facts, so the facts stay at the top of the list.
                    ProductInfoItem(
                        title = stringResource(R.string.description),
                        content = item.description
                    )
                    ProductInfoItem(
                        title = stringResource(R.string.cachdung),
                        content = item.cachdung
                    )
                    ProductInfoItem(
                        title = stringResource(R.string.congdung),
                        content = item.congdung
                    )
                    ProductInfoItem(
                        title = stringResource(R.string.tacdungphu),
                        content = item.tacdungphu
                    )
                    ProductInfoItem(
                        title = stringResource(R.string.baoquan),
                        content = item.baoquan
                    )
                }
            }
        }
    )

}
