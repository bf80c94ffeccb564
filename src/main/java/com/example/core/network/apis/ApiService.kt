package com.example.core.network.apis

import com.example.core.model.api.ApiResponse
import com.example.core.model.banners.BannersModel
import com.example.core.model.categories.CategoryModel
import com.example.core.model.ingredients.IngredientsModel
import com.example.core.model.products.ProductsModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The backend's REST endpoints, relative to RetrofitClient's base URL. */
interface ApiService {
    @POST("login")
    suspend fun login(@Body account: Map<String, String>): ApiResponse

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

    @DELETE("categories/{idc}")
    suspend fun deleteCategory(@Path("idc") idc: String): ApiResponse
}
