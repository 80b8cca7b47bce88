/*
 * Options for ImageLoader's transformations. init throws IllegalArgumentException when more than
 * one of round, fitCenter or centerCrop is true; null counts as unset.
 */
package com.sybenia.shared.android.glide.integrationapi

import android.graphics.drawable.Drawable

data class TransformationInfo(
    val fitCenter: Boolean? = false,
    val centerCrop: Boolean? = false,
    val overlayDrawable: Drawable? = null,
    val imageColorId: Int? = null,
    val radius: Int? = null,
    val round: Boolean? = false,
    val roundedCorners: RoundedCorners
) {
    init {
        require(arrayOf(round, fitCenter, centerCrop).filter { it == true }.size <= 1) {
            "More than one crop is selected"
        }
    }
}
