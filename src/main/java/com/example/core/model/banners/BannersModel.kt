/*
 * A home banner: its id, the title drawn on it, and the image URL.
 */
package com.example.core.model.banners

data class BannersModel(val id: String = "", val title: String = "", val url: String = "")
