/*
 * A null feed, null data or a null item list yields an empty list. The order follows the feed.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI
import com.quadafen.playplex.domain.model.Image

/**
 * Each item of the avatars feed is one avatar; its first image is the avatar picture. Items
 * without images are left out.
 */
object AvatarMapper {

    fun map(feed: UniversalItemsEnvelopeAPI?): List<Image> =
        feed?.data?.items.orEmpty()
            .filterNotNull()
            .mapNotNull { ImageMapper.map(it.images).firstOrNull() }
}
