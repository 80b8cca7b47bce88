/*
 * Turns API image lists into Image models, filling absent fields with defaults.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.ImageAPI
import com.quadafen.playplex.domain.model.Image
import com.quadafen.playplex.domain.model.ImageUsageType

object ImageMapper {

    @JvmStatic
    fun map(apiItems: List<ImageAPI?>?): List<Image> {
        // Null images are dropped and a null list gives an empty list.
        return apiItems?.filterNotNull()?.map { map(it) } ?: emptyList()
    }

    /**
     * Missing width or height becomes 0 and missing strings become empty. The usage type is
     * resolved by ImageUsageType.find from the raw value.
     */
    fun map(apiItem: ImageAPI): Image {
        return Image(
            aspectRatio = apiItem.aspectRatio ?: "",
            height = apiItem.height ?: 0,
            id = apiItem.id ?: "",
            url = apiItem.url ?: "",
            imageUsageType = ImageUsageType.find(apiItem.imageUsageType),
            width = apiItem.width ?: 0,
        )
    }

}
