package com.example.core.viewmodel

import com.example.core.model.api.ApiResponse

/** Runs a backend call; a failed connection becomes a refused answer carrying the reason. */
suspend fun apiCall(call: suspend () -> ApiResponse): ApiResponse = try {
    call()
} catch (e: Exception) {
    ApiResponse(message = "Không kết nối được máy chủ: ${e.message}")
}
