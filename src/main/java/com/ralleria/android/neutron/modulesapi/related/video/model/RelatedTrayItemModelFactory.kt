/*
 * Turns a CoreModel result into entries for a related-videos tray. Only episode and clip results
 * produce content. Every other result kind maps to RelatedItem.EMPTY or to an empty list.
 * getRelatedList runs each upNext entry of an episode or clip through toRelatedItem, and the
 * private create overloads build each item.
 */
package com.ralleria.android.neutron.modulesapi.related.video.model

import com.ralleria.android.neutron.modulesapi.player.model.VideoItemCreator
import com.quadafen.playplex.domain.model.AnimationButtonPlaceholder
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Empty
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Game
import com.quadafen.playplex.domain.model.LiveTVItem
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.main.model.CoreModelResult

/**
 * The series, live, game, video game, placeholder, Empty and default branches all return the
 * shared RelatedItem.EMPTY value.
 */
fun CoreModel.toRelatedItem(videoItemCreator: VideoItemCreator): RelatedItem =
    getResult<RelatedItem>(
        CoreModelResult.whenAny(
            getResultSeries = { RelatedItem.EMPTY },
            getResultLive = { RelatedItem.EMPTY },
            getResultEpisode = { create(it, videoItemCreator) },
            getResultClip = { create(it, videoItemCreator) },
            getResultGame = { RelatedItem.EMPTY },
            getResultVideoGame = { RelatedItem.EMPTY },
            getResultAnimationButtonPlaceholder = { RelatedItem.EMPTY },
            getResultEmpty = { RelatedItem.EMPTY },
            defaultResult = { RelatedItem.EMPTY }
        )
    )


/**
 * The result has one item per upNext entry. Entries that are neither episodes nor clips become
 * RelatedItem.EMPTY instead of being dropped, so the list can contain empty items.
 */
fun CoreModel.getRelatedList(videoItemCreator: VideoItemCreator): List<RelatedItem> =
    getResult<List<RelatedItem>>(
        CoreModelResult.whenAny(
            getResultSeries = { emptyList() },
            getResultLive = { emptyList() },
            getResultEpisode = { episode -> episode.upNext.map { it.toRelatedItem(videoItemCreator) } },
            getResultClip = { clip -> clip.upNext.map { it.toRelatedItem(videoItemCreator) } },
            getResultGame = { emptyList() },
            getResultVideoGame = { emptyList() },
            getResultAnimationButtonPlaceholder = { emptyList() },
            getResultEmpty = { emptyList() },
            defaultResult = { emptyList() }
        )
    )

/**
 * The background is the first image's URL. It falls back to an empty string when the image list is
 * empty or that URL is null.
 */
private fun create(episode: Episode, videoItemCreator: VideoItemCreator) =
    RelatedItem(
        title = episode.title,
        background = episode.images.firstOrNull()?.url.orEmpty(),
        videoItem = videoItemCreator.create(episode)
    )

/**
 * This mirrors the episode overload, but passes the Clip to the creator.
 */
private fun create(clip: Clip, videoItemCreator: VideoItemCreator) =
    RelatedItem(
        title = clip.title,
        background = clip.images.firstOrNull()?.url.orEmpty(),
        videoItem = videoItemCreator.create(clip)
    )
