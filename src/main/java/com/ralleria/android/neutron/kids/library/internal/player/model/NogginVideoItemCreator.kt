/*
 * Maps Clip and Episode domain models onto the same VideoItem shape with field-for-field copies;
 * the two methods differ only in where mgid comes from and how the entity type is obtained.
 */
package com.ralleria.android.neutron.kids.library.internal.player.model

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.player.model.VideoItemCreator
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Episode
import javax.inject.Inject

/**
 * The player's item for a clip or an episode of the feed: its ids (an episode's id is its mgid),
 * titles, its show as parent and franchise, durations in milliseconds, rating and related-items
 * link.
 */
class NogginVideoItemCreator @Inject constructor() : VideoItemCreator {

    /**
     * mgid comes from the clip's own mgId, and entityType is already an EntityType, so it passes
     * through as is. The title doubles as reportingTitle, and the parent entity supplies both
     * parentId and franchiseId, so those two always match.
     */
    override fun create(clip: Clip): VideoItem = VideoItem(
        mgid = clip.mgId,
        parentId = clip.parentEntity.id,
        parentMgid = clip.parentEntity.mgid,
        title = clip.title,
        subtitle = clip.subTitle,
        isAuthRequired = clip.isAuthRequired,
        type = clip.entityType,
        reportingTitle = clip.title,
        durationInMillis = clip.duration.toInt(),
        closingCreditsTimeInMilis = clip.closingCreditsTime?.toInt(),
        contentRatingType = clip.contentRating.typeName.ifEmpty { null },
        relatedItemsUrl = clip.links?.relatedItems,
        franchise = clip.parentEntity.title,
        franchiseId = clip.parentEntity.id,
        episodeNumber = clip.episodeNumber,
        seasonNumber = clip.seasonNumber,
        airDate = clip.airDate,
        videoServiceUrl = clip.videoServiceUrl
    )

    /**
     * Here mgid is the episode's id, and the entity type goes through EntityType.from. As for
     * clips, an empty rating type name becomes null and null links leave relatedItemsUrl null, so
     * consumers see absence rather than blank strings.
     */
    override fun create(episode: Episode): VideoItem = VideoItem(
        mgid = episode.id,
        parentId = episode.parentEntity.id,
        parentMgid = episode.parentEntity.mgid,
        title = episode.title,
        subtitle = episode.subTitle,
        isAuthRequired = episode.isAuthRequired,
        type = EntityType.from(episode.entityType),
        reportingTitle = episode.title,
        durationInMillis = episode.duration.toInt(),
        closingCreditsTimeInMilis = episode.closingCreditsTime?.toInt(),
        contentRatingType = episode.contentRating.typeName.ifEmpty { null },
        relatedItemsUrl = episode.links?.relatedItems,
        franchise = episode.parentEntity.title,
        franchiseId = episode.parentEntity.id,
        episodeNumber = episode.episodeNumber,
        seasonNumber = episode.seasonNumber,
        airDate = episode.airDate,
        videoServiceUrl = episode.videoServiceUrl
    )
}
