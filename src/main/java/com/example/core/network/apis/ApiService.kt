package com.example.core.network.apis

import com.example.core.model.api.ApiResponse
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

    @DELETE("categories/{idc}")
    suspend fun deleteCategory(@Path("idc") idc: String): ApiResponse
}
