/*
 * Retrofit interface declaring the backend's endpoints as suspend functions whose JSON bodies and
 * answers map onto the core model classes. List reads return plain lists, and
 * ApiCallViewModel.load catches their failures with runCatching. Writes return an ApiResponse
 * whose success flag callers check, and callers wrap them in apiCall so that a thrown network
 * error becomes a failed answer. Callers reach this interface through RetrofitClient.instance.
 */
package com.example.core.network.apis

import com.example.core.model.api.ApiResponse
import com.example.core.model.banners.BannersModel
import com.example.core.model.categories.CategoryModel
import com.example.core.model.elements.ElementsModel
import com.example.core.model.ingredients.IngredientsModel
import com.example.core.model.products.ProductsModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The backend's REST endpoints, relative to RetrofitClient's base URL. */
interface ApiService {
    /**
     * The body map's keys are email and password, as AuthViewModel.signin builds it.
     */
    @POST("login")
    suspend fun login(@Body account: Map<String, String>): ApiResponse

    /**
     * The values are String? because imageUrl may be null when no picture is given.
     */
    @POST("signup")
    suspend fun signup(@Body account: Map<String, String?>): ApiResponse

    // The image's bytes; the answer's url serves them back
    @POST("upload")
    suspend fun uploadImage(@Body image: RequestBody): ApiResponse

    @GET("banners")
    suspend fun getBanners(): List<BannersModel>

    @GET("categories")
    suspend fun getCategories(): List<CategoryModel>

    @GET("products")
    suspend fun getProducts(): List<ProductsModel>

    @GET("ingredients")
    suspend fun getIngredients(): List<IngredientsModel>

    @GET("elements")
    suspend fun getElements(): List<ElementsModel>

    @POST("products")
    suspend fun addProduct(@Body product: ProductsModel): ApiResponse

    /**
     * The idc goes in the path, and the body is a map with the single key "title".
     */
    @PUT("categories/{idc}")
    suspend fun updateCategory(@Path("idc") idc: String, @Body title: Map<String, String>): ApiResponse

    @DELETE("categories/{idc}")
    suspend fun deleteCategory(@Path("idc") idc: String): ApiResponse

    @PUT("ingredients/{id}")
    suspend fun updateIngredient(@Path("id") id: String, @Body title: Map<String, String>): ApiResponse

    @DELETE("ingredients/{id}")
    suspend fun deleteIngredient(@Path("id") id: String): ApiResponse
}
