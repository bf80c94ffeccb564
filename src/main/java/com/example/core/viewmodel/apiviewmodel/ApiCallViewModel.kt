/*
 * Holds the lists shown on the home and manager screens as Compose snapshot lists, fills them from
 * the backend, and runs edit actions whose answers go to a callback. loadHome and loadManager each
 * start independent coroutines in viewModelScope, so the lists fill in whatever order their calls
 * finish. Each loading flag stays true until its own call ends, whether it succeeded or failed. A
 * successful delete removes the item from the local list, so screens update without a reload.
 */
package com.example.core.viewmodel.apiviewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.core.model.api.ApiResponse
import com.example.core.model.banners.BannersModel
import com.example.core.model.categories.CategoryModel
import com.example.core.model.elements.ElementsModel
import com.example.core.model.ingredients.IngredientsModel
import com.example.core.model.products.ProductsModel
import com.example.core.network.retrofitclients.RetrofitClient
import com.example.core.viewmodel.apiCall
import kotlinx.coroutines.launch

/** The screens' calls to the backend: lists it loads into state, actions answered to a callback. */
class ApiCallViewModel : ViewModel() {
    /**
     * This is a getter, so each use reads RetrofitClient.instance afresh instead of keeping a
     * copy.
     */
    private val api get() = RetrofitClient.instance
    val banners = mutableStateListOf<BannersModel>()
    val categories = mutableStateListOf<CategoryModel>()
    val recommended = mutableStateListOf<ProductsModel>()
    val ingredients = mutableStateListOf<IngredientsModel>()
    val elements = mutableStateListOf<ElementsModel>()
    /**
     * The flags start true, so the first frame shows spinners even before loadHome runs.
     */
    val showBannerLoading = mutableStateOf(true)
    val showCategoryLoading = mutableStateOf(true)
    val showRecommendedLoading = mutableStateOf(true)

    fun loadHome() {
        load(banners, showBannerLoading) { api.getBanners() }
        // The categories list and its flag are shared with loadManager; if both loads run, two
        // fetches write the same list, and whichever finishes last wins.
        load(categories, showCategoryLoading) { api.getCategories() }
        load(recommended, showRecommendedLoading) { api.getProducts() }
        // Ingredients have no flag of their own, so HomeIngredientSection reads
        // showCategoryLoading instead.
        load(ingredients, null) { api.getIngredients() }
    }

    fun loadManager() {
        load(elements, null) { api.getElements() }
        load(categories, showCategoryLoading) { api.getCategories() }
        load(ingredients, null) { api.getIngredients() }
    }

    // A failed load keeps the list as it was
    private fun <T> load(list: SnapshotStateList<T>, loading: MutableState<Boolean>?, fetch: suspend () -> List<T>) {
        viewModelScope.launch {
            loading?.value = true
            // runCatching catches every Throwable, cancellation included, so the flag below is
            // still reset after a failed or cancelled fetch.
            runCatching { fetch() }.onSuccess {
                // Clear then addAll replaces the contents. For example, 5 old banners and 3
                // fetched ones leave 3.
                list.clear()
                list.addAll(it)
            }
            loading?.value = false
        }
    }

    fun addProduct(product: ProductsModel, onResult: (ApiResponse) -> Unit) =
        act({ api.addProduct(product) }, {}, onResult)

    /**
     * Updates do not touch the local categories list, so the new title appears only after the next
     * load.
     */
    fun updateCategory(idc: String, title: String, onResult: (ApiResponse) -> Unit) =
        act({ api.updateCategory(idc, mapOf("title" to title)) }, {}, onResult)

    fun deleteCategory(idc: String, onResult: (ApiResponse) -> Unit) =
        act({ api.deleteCategory(idc) }, { categories.removeAll { it.idc == idc } }, onResult)

    fun updateIngredient(id: String, title: String, onResult: (ApiResponse) -> Unit) =
        act({ api.updateIngredient(id, mapOf("title" to title)) }, {}, onResult)

    fun deleteIngredient(id: String, onResult: (ApiResponse) -> Unit) =
        act({ api.deleteIngredient(id) }, { ingredients.removeAll { it.id == id } }, onResult)

    // An accepted change updates the loaded lists before the caller hears the answer
    private fun act(call: suspend () -> ApiResponse, onSuccess: () -> Unit, onResult: (ApiResponse) -> Unit) {
        viewModelScope.launch {
            val response = apiCall(call)
            if (response.success) onSuccess()
            onResult(response)
        }
    }
}
