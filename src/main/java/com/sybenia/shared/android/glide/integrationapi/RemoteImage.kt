/*
 * Describes a server image by its address plus an optional size, crop and quality; only the
 * address is required.
 */
package com.sybenia.shared.android.glide.integrationapi

/**
 * An image on a server, loaded through the app's Glide model loader, which asks for it at the width
 * of its view (`buildUrl` in the core part adds the query parameters).
 */
data class RemoteImage(
    val baseUrl: String?,
    val width: Int? = null,
    val height: Int? = null,
    val crop: Boolean? = null,
    val quality: Float? = null
) {
    /** Only an image with an address can be loaded. */
    fun isValid(): Boolean = !baseUrl.isNullOrEmpty()

    companion object {
        // Width, height, crop and quality stay null.
        fun createFromUri(uri: String): RemoteImage = RemoteImage(baseUrl = uri)
    }
}
