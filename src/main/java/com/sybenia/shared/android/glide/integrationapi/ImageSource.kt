/*
 * Holds an optional remote URL and an optional local drawable resource, set through the Builder.
 * getUri prefers the remote URL, falls back to the resource's URI, and returns null when neither
 * is set.
 */
package com.sybenia.shared.android.glide.integrationapi

import android.content.res.Resources
import com.sybenia.shared.android.ktx.getDrawableUri

class ImageSource private constructor(
    private val remoteImageUrl: String?,
    private val localImageRes: Int?
) {

    fun getUri(resources: Resources): String? {
        return remoteImageUrl
            ?: localImageRes?.let { resources.getDrawableUri(it) }
    }

    class Builder {
        private var remoteImageUrl: String? = null
        private var localImageRes: Int? = null

        fun remote(imageUrl: String?): Builder {
            remoteImageUrl = imageUrl
            return this
        }

        fun local(imageRes: Int): Builder {
            localImageRes = imageRes
            return this
        }

        fun build(): ImageSource = ImageSource(remoteImageUrl, localImageRes)
    }
}
