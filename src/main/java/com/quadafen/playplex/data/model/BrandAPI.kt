/*
 * One brand with its type, normal and selected images, and highlight color.
 */
package com.quadafen.playplex.data.model

data class BrandAPI(
    val brandName: String,
    val brandType: String,
    val imageUrl: String,
    val selectedImageUrl: String,
    val imageHighlightColor: String
)
