/*
 * Admin page that triggers manager data loading, collects a new product through a column of form
 * sections, and posts it. Each section receives the MutableState holders it edits, and the add
 * button reads all of them at press time. Below the form, the view model's categories and
 * ingredients are listed by index. Each list is drawn by a helper object that also gets the
 * navigator, view model, scope, snackbar host and a saveable selected index.
 */
package com.example.healplus.feature.shop.managers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.example.core.model.products.ProductsModel
import com.example.core.model.products.UnitInfo
import com.example.core.viewmodel.apiviewmodel.ApiCallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Trang quản lý: biểu mẫu thêm sản phẩm, rồi danh mục và hoạt chất để sửa hoặc xóa
@Composable
fun ManagerScreen(
    navController: NavController,
    apiCallViewModel: ApiCallViewModel,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope
) {
    // Keyed on Unit, so this runs on the destination's first composition. It runs again on return
    // from an edit screen, because the destination leaves composition while another route is
    // shown.
    LaunchedEffect(Unit) { apiCallViewModel.loadManager() }
    // Plain remember: the form values live only while this destination is composed, so going to an
    // edit screen and back starts the form empty.
    val name = remember { mutableStateOf("") }
    val trademark = remember { mutableStateOf("") }
    val preparation = remember { mutableStateOf("") }
    val specification = remember { mutableStateOf("") }
    // Kept as text and parsed only on submit. Anything that is not an Int, such as "12a" or an
    // empty field, becomes 0.
    val quantity = remember { mutableStateOf("") }
    val ingredient = remember { mutableStateOf("") }
    // The price stays a string and is sent without parsing.
    val price = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val howToUse = remember { mutableStateOf("") }
    val usage = remember { mutableStateOf("") }
    val sideEffects = remember { mutableStateOf("") }
    val storage = remember { mutableStateOf("") }
    // Id and name of the dropdown pick, written together by the menu. Both stay empty until a
    // pick, so a product sent without one carries empty category fields.
    val selectedElementId = remember { mutableStateOf("") }
    val selectedElementName = remember { mutableStateOf("") }
    // Open state of the category dropdown; a pick in the menu sets it back to false.
    val expanded = remember { mutableStateOf(false) }
    // Unit list edited by the price section.
    val unitInfo: MutableState<List<UnitInfo>> = remember { mutableStateOf(emptyList()) }
    // Lưu cùng trang này, nên dòng vừa sửa vẫn được tô nền khi quay lại
    val selectedCategory = rememberSaveable { mutableStateOf(-1) }
    val selectedIngredient = rememberSaveable { mutableStateOf(-1) }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues).padding(horizontal = 16.dp)) {
            // Each section is an object built from the states it edits and then invoked to draw
            // itself in this list slot.
            item { AddProductCardItem(name, trademark, preparation, specification, quantity).invoke(this) }
            item {
                // Shares expanded, selectedElementName and selectedElementId with the dropdown
                // pieces, so the pick made there is what the submit reads.
                with(AddProductItemContent(expanded, selectedElementName, apiCallViewModel.elements, selectedElementId)) {
                    invoke()
                }
            }
            item { IngredientItem(ingredient).invoke(this) }
            item { with(AddProductPriceItem(price, unitInfo)) { invoke() } }
            item { with(AddProductDescriptionItem(description)) { invoke() } }
            item { with(AddProductHowToUseItem(howToUse)) { invoke() } }
            item { with(AddProductUsageItem(usage)) { invoke() } }
            item { with(AddProductSideEffectsItem(sideEffects)) { invoke() } }
            item { with(AddProductStorageItem(storage)) { invoke() } }
            item {
                // The product is built at click time from the current values, with quantity parsed
                // or set to 0 and the category taken from the dropdown pick. Whatever the view
                // model returns, its message is shown in the snackbar.
                Button(modifier = Modifier.fillMaxWidth(), onClick = {
                    val product = ProductsModel(
                        name = name.value, trademark = trademark.value, preparation = preparation.value,
                        specification = specification.value, quantity = quantity.value.toIntOrNull() ?: 0,
                        element_id = selectedElementId.value, element_names = selectedElementName.value,
                        ingredient = ingredient.value, price = price.value, unit = unitInfo.value,
                        description = description.value, cachdung = howToUse.value, congdung = usage.value,
                        tacdungphu = sideEffects.value, baoquan = storage.value
                    )
                    apiCallViewModel.addProduct(product) { scope.launch { snackbarHostState.showSnackbar(it.message) } }
                }) { Text("Thêm sản phẩm") }
            }
            // The lists sit in the same LazyColumn as the form, so the whole page scrolls as one.
            item { Text("Danh mục", modifier = Modifier.padding(top = 16.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold) }
            // The helper is rebuilt each time this list content runs, and each row below calls its
            // Item with an index into the same categories list.
            val categoryItem = UpdateDeleteCategoryItem(
                apiCallViewModel.categories, navController, apiCallViewModel, scope, selectedCategory, snackbarHostState
            )
            // The row count is read from the view model's list during composition, so rows follow
            // that list as it loads or shrinks.
            items(apiCallViewModel.categories.size) { index -> with(categoryItem) { Item(index) } }
            item { Text("Hoạt chất", modifier = Modifier.padding(top = 16.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold) }
            // Same pattern as the categories, with its own saved selection index.
            val ingredientItem = UpdateDeleteIngredientItem(
                apiCallViewModel.ingredients, navController, apiCallViewModel, scope, selectedIngredient, snackbarHostState
            )
            items(apiCallViewModel.ingredients.size) { index -> with(ingredientItem) { Item(index) } }
        }
    }
}
