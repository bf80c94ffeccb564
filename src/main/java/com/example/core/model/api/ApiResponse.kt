package com.example.core.model.api

/** The backend's answer to an action: id and role come with a login, url with an upload. */
data class ApiResponse(
    val success: Boolean = false,
    val message: String = "",
    val id: String? = null,
    val role: String? = null,
    val url: String? = null,
)
