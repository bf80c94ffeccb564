package com.example.healplus.feature.shop.managers

import android.content.Context
import android.net.Uri
import com.example.core.network.retrofitclients.RetrofitClient
import com.example.core.viewmodel.apiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Sends the picked file's bytes to the backend; its URL there, or null when the upload failed. */
suspend fun uploadImageToServer(uri: Uri, context: Context): String? = apiCall {
    val bytes = withContext(Dispatchers.IO) {
        context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    }
    RetrofitClient.instance.uploadImage(bytes.toRequestBody("image/*".toMediaType()))
}.url
