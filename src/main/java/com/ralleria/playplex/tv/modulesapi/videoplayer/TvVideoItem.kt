/*
 * Describes one playable video item with immutable fields: its identifiers, display metadata,
 * rating and auth needs, availability, and the playhead it starts from. Every field has a default,
 * so a default-built item is an episode whose mgid is the empty string.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

import com.quadafen.playplex.date.DateModel
import com.quadafen.playplex.domain.model.ContentRating
import com.quadafen.playplex.domain.model.SortOrder

data class TvVideoItem(
    val type: VideoType = VideoType.EPISODE,

    val mgid: String = "",

    val seriesId: String = "",
    val seriesMgid: String = "",

    val id: String = "",

    val posterUrl: String = "",

    val franchise: String = "",

    val title: String = "",
    val duration: Long = 0L,

    val contentRating: ContentRating = ContentRating.NONE,
    val authRequired: Boolean = false,

    val playhead: Playhead = Playhead(),
    val shouldStart: Boolean = false,

    val sortOrder: SortOrder = SortOrder.DEFAULT,
    val isAvailable: Boolean = true,

    val closingCreditsTime: Long? = null,

    val videoServiceUrl: String? = null,

    val reportingTitle: String? = null,

    val episodeNumber: Int? = null,
    val seasonNumber: Int? = null,

    val airDate: DateModel? = null
) {

    /**
     * Only mgid decides emptiness, so an item can have other fields set and still count as empty.
     */
    val isEmpty: Boolean
        get() = mgid == ""
    /**
     * Read once at construction and declared in the body, so it is left out of equals and copy;
     * Playhead is mutable, so if playhead.absoluteTimeInMs changes from 5000 to 8000 later,
     * position stays 5000.
     */
    val position = playhead.absoluteTimeInMs
}
