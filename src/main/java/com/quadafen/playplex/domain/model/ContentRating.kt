/*
 * Parcelable rating with a type name, an optional image url and descriptor image urls, plus an
 * empty NONE instance.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContentRating(
    val typeName: String = "",
    val imageUrl: String? = null,
    val descriptorsImagesUrls: List<String> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val NONE = ContentRating()
    }
}
