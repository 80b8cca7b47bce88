/*
 * Builds one LiveTVItem from a list of live TV feed items by merging the first "video" item with
 * the first "tvschedule" item. The public map does the lookup, and the private overload does the
 * merge. It returns LiveTVItem.NONE when there is no video item, and it leaves the
 * schedule-derived fields unset when the schedule item is missing.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.LiveTvItemAPI
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.LiveTVItem
import timber.log.Timber
import javax.inject.Inject

class LiveTvMapper @Inject constructor(
    private val mgidMapper: MGIDMapper
) {
    companion object {
        private val TV_SCHEDULE_ENTITY_TYPE_NAME = "tvschedule"
        private val VIDEO_ENTITY_TYPE_NAME = "video"

        private fun getSeriesItemForType(
            type: String,
            liveTvItemAPIList: List<LiveTvItemAPI>?
        ): LiveTvItemAPI? {
            // Returns null for a null list or when no entityType matches; with duplicate types
            // only the first match counts.
            return liveTvItemAPIList?.firstOrNull { it.entityType == type }
        }
    }

    fun map(liveTvItemAPIList: List<LiveTvItemAPI>?): LiveTVItem {
        return map(
            getSeriesItemForType(VIDEO_ENTITY_TYPE_NAME, liveTvItemAPIList),
            getSeriesItemForType(TV_SCHEDULE_ENTITY_TYPE_NAME, liveTvItemAPIList)
        )
    }

    /**
     * Images, the video MGID and the auth flag come from the "video" item;
     * id, title, description and schedule URL come from the "tvschedule" item.
     */
    private fun map(
        videoItemAPI: LiveTvItemAPI?,
        scheduleItemAPI: LiveTvItemAPI?
    ): LiveTVItem {
        if (videoItemAPI == null) {
            // Video should always be present, "tvschedule" can be absent sometimes.
            Timber.e("Missing $VIDEO_ENTITY_TYPE_NAME in the feed")
            return LiveTVItem.NONE
        }
        // Without a schedule item the id becomes an empty string.
        val liveTVItem = LiveTVItem(scheduleItemAPI?.id ?: "", ImageMapper.map(videoItemAPI.images))
        scheduleItemAPI?.let {
            liveTVItem.title = it.title ?: ""
            liveTVItem.description = it.description ?: ""
            liveTVItem.scheduleUrl = it.url ?: ""
        }
        liveTVItem.videoMGID = mgidMapper.map(EntityType.LIVE, videoItemAPI.id ?: "")
        // A missing authRequired flag is treated as requiring authentication.
        liveTVItem.streamAuthRequired = videoItemAPI.authRequired ?: true
        return liveTVItem
    }
}
