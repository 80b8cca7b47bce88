/*
 * Turns universal items into Season models; items missing episode or video links are logged as
 * MissingProperty but still mapped. The envelope overload drops null results, while the list
 * overload keeps them in place.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI
import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.error.content.MissingProperty
import com.quadafen.playplex.error.content.log

object SeasonMapper {

    fun map(api: UniversalItemsEnvelopeAPI?): List<Season> {
        // A null envelope, data block or item list ends here with an empty list.
        val items = api?.data?.items ?: return emptyList()

        return items.mapNotNull(::map)
    }

    fun map(apiItems: List<UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI>?): List<Season?> {
        return apiItems?.map(::map) ?: emptyList()
    }

    fun map(apiItem: UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI?): Season? {
        apiItem ?: return null

        val links = apiItem.links

        if (links?.episode.isNullOrEmpty()) {
            MissingProperty(apiItem.mgid, Season::class.java, "links.episode").log()
        }

        if (links?.video.isNullOrEmpty()) {
            MissingProperty(apiItem.mgid, Season::class.java, "links.video").log()
        }

        // A missing season number falls back to Season.ALL_SEASON_NUMBER; null links pass through
        // unchanged.
        return Season(
            apiItem.seasonNumber ?: Season.ALL_SEASON_NUMBER,
            apiItem.mgid ?: "",
            links?.episode,
            links?.video,
        )
    }
}
