/*
 * Home screen. It starts the view model's home load when it first composes, then passes every
 * loaded list and loading flag to ConstraintLayoutContent inside a Scaffold. Because those lists
 * and flags are Compose state, the sections redraw as each fetch completes.
 */
package com.example.healplus.feature.shop.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.example.core.viewmodel.apiviewmodel.ApiCallViewModel
import com.example.healplus.feature.shop.cart.ConstraintLayoutStates

// Trang chủ: banner, danh mục, sản phẩm gợi ý và hoạt chất tải từ máy chủ
@Composable
fun HomeScreen(navController: NavController, apiCallViewModel: ApiCallViewModel) {
    // Keyed on Unit, so the load runs once per entry into composition; coming back to this screen
    // starts it again.
    LaunchedEffect(Unit) { apiCallViewModel.loadHome() }
    val states = remember { ConstraintLayoutStates() }
    Scaffold { paddingValues ->
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            ConstraintLayoutContent(
                states.contentTracker, states.compositionSource, this, states.channel, states.start, states.end,
                navController, paddingValues,
                apiCallViewModel.banners, apiCallViewModel.showBannerLoading, apiCallViewModel.showCategoryLoading,
                apiCallViewModel.categories, apiCallViewModel.showRecommendedLoading, apiCallViewModel.recommended,
                apiCallViewModel.ingredients,
            )
        }
    }
}
