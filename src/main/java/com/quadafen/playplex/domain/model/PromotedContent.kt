/*
 * Parcelable promoted entry with texts, images and a linked CoreModel; every field has a default,
 * so PromotedContent() builds an empty instance.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcelable
import com.quadafen.playplex.main.model.CoreModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromotedContent(
        val title: String = "",
        val description: String = "",
        val subDescription: String = "",
        val images: List<Image> = emptyList(),
        val item: CoreModel = CoreModel.EMPTY
) : Parcelable
