/*
 * Home-screen sections: banners, featured categories, recommended products, ingredients, a loading
 * spinner and a bottom spacer. Each section reads a SnapshotStateList and a loading flag from
 * ApiCallViewModel, so it redraws when a fetch finishes. While its flag is true, the banner
 * section shows only a spinner, the category and ingredient sections show only their titles, and
 * the recommended section shows its title. HomeRecommendedLoading draws the recommended spinner as
 * a separate call.
 */
package com.example.healplus.feature.shop.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.example.core.model.banners.BannersModel
import com.example.core.model.categories.CategoryModel
import com.example.core.model.ingredients.IngredientsModel
import com.example.core.model.products.ProductsModel

/**
 * Shared bold heading drawn above the category, recommended and ingredient lists.
 */
@Composable
private fun SectionTitle(title: String) {
    Text(title, modifier = Modifier.padding(16.dp, 12.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
}

// Dãy thẻ cuộn ngang, mỗi thẻ một tên
@Composable
private fun ChipRow(titles: List<String>) {
    // horizontalScroll lets a row wider than the screen scroll sideways instead of being clipped.
    Row(modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp)) {
        // Each chip is padded, given a rounded green background, then padded again inside, so the
        // text sits inset within the pill.
        titles.forEach { title ->
            Text(
                title,
                modifier = Modifier
                    .padding(4.dp)
                    .background(Color(0xFFE8F5E9), RoundedCornerShape(16.dp))
                    .padding(12.dp, 6.dp)
            )
        }
    }
}

@Composable
fun HomeBannerSection(banners: SnapshotStateList<BannersModel>, showBannerLoading: MutableState<Boolean>) {
    // Returns early with the spinner, so no banners show while loading, not even ones kept from an
    // earlier load.
    if (showBannerLoading.value) return CircularProgressIndicator(modifier = Modifier.padding(16.dp))
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        // Each banner is a fixed 280 by 120 dp box, with the title drawn over its bottom-left
        // corner.
        banners.forEach { banner ->
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .size(280.dp, 120.dp)
                    .background(Color(0xFFC8E6C9), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.BottomStart
            ) {
                // Coil loads the URL asynchronously, and until the image arrives the box's green
                // background shows. Crop fills the whole box, trimming the picture's edges.
                Image(
                    painter = rememberAsyncImagePainter(banner.url),
                    contentDescription = null,
                    modifier = Modifier.size(280.dp, 120.dp),
                    contentScale = ContentScale.Crop
                )
                Text(banner.title, modifier = Modifier.padding(12.dp), fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Composable
fun HomeCategorySection(
    showCategoryLoading: MutableState<Boolean>,
    categories: SnapshotStateList<CategoryModel>,
    navController: NavController
) {
    SectionTitle("Danh mục nổi bật")
    // Hidden while loading. After loading, an empty list leaves the heading above an empty row.
    if (!showCategoryLoading.value) ChipRow(categories.map { it.title })
}

// Sản phẩm gợi ý: chạm vào một sản phẩm để xem chi tiết
@Composable
fun HomeRecommendedSection(
    showRecommendedLoading: MutableState<Boolean>,
    recommended: SnapshotStateList<ProductsModel>,
    navController: NavController
) {
    SectionTitle("Gợi ý cho bạn")
    // Only the heading shows while loading; HomeRecommendedLoading supplies the spinner.
    if (showRecommendedLoading.value) return
    Column {
        // Tapping a card navigates to "product/" followed by the product id.
        recommended.forEach { product ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 4.dp)
                    .clickable { navController.navigate("product/${product.id}") }
            ) {
                Text(product.name, modifier = Modifier.padding(12.dp, 8.dp, 12.dp, 0.dp), fontWeight = FontWeight.Bold)
                // price is a string from the backend, shown as it is with đ appended.
                Text("${product.price} đ", modifier = Modifier.padding(12.dp, 0.dp, 12.dp, 8.dp), color = Color(0xFF2E7D32))
            }
        }
    }
}

@Composable
fun HomeIngredientSection(
    showCategoryLoading: MutableState<Boolean>,
    ingredient: SnapshotStateList<IngredientsModel>,
    navController: NavController
) {
    SectionTitle("Hoạt chất")
    // This uses the category flag, so chips may appear once categories finish even while
    // ingredients are still loading.
    if (!showCategoryLoading.value) ChipRow(ingredient.map { it.title })
}

@Composable
fun HomeRecommendedLoading(showRecommendedLoading: MutableState<Boolean>) {
    // Draws nothing once the recommended fetch has ended.
    if (showRecommendedLoading.value) CircularProgressIndicator(modifier = Modifier.padding(16.dp))
}

@Composable
fun HomeFooterSection(paddingValues: PaddingValues) {
    // The Scaffold's bottom inset plus 16 dp; for example, a 48 dp bar yields a 64 dp spacer, so
    // the last section clears it.
    Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding() + 16.dp))
}
