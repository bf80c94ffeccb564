package com.example.core.network.retrofitclients

import com.example.core.network.apis.ApiService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    // The system property healplus.api points the app at another backend (the stand-in, in runs and tests).
    private val BASE_URL = System.getProperty("healplus.api", "https://backend.example/api/")
    /**
     * Lenient parsing lets Gson accept slightly malformed JSON instead of failing on it.
     */
    private val gson: Gson = GsonBuilder().setLenient().create()
    /**
     * Built once, on first access, and reused by every later read.
     */
    val instance: ApiService by lazy {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        retrofit.create(ApiService::class.java)
    }
}
