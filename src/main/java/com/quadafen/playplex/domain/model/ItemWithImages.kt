/*
 * Implemented by domain items that expose a list of mapped images.
 */
package com.quadafen.playplex.domain.model

interface ItemWithImages {
    val images: List<Image>
}
