package com.example.core.network.apis

import com.example.core.model.api.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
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

    @DELETE("categories/{idc}")
    suspend fun deleteCategory(@Path("idc") idc: String): ApiResponse
}
