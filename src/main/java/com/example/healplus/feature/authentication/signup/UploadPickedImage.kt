/*
 * Uploads a picked image and stores the returned URL in the shared state, or null when none comes
 * back, so a failed upload clears any earlier URL.
 */
package com.example.healplus.feature.authentication.signup

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.example.healplus.feature.shop.managers.uploadImageToServer

suspend fun UploadPickedImage(
    uri: Uri,
    context: Context,
    uploadedImageUrlsState: MutableState<String?>
) {
    val imageUrl = uploadImageToServer(uri, context)
    if (imageUrl != null) {
        uploadedImageUrlsState.value = imageUrl
    } else {
        uploadedImageUrlsState.value = null
    }
}
