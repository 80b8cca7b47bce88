/*
 * Maps a CoreModel to a VideoItem, an id and a title for the player. The first two functions
 * dispatch through CoreModelResult.whenAny, whose third and fourth handlers receive Episode and
 * Clip, and every other slot returns VideoItem.NONE or "".
 */
package com.ralleria.android.neutron.modulesapi.player.model

import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.LiveTVItem
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.main.model.CoreModelResult

/**
 * Only Episode and Clip reach videoItemCreator.create.
 */
fun CoreModel.toVideoItem(videoItemCreator: VideoItemCreator): VideoItem {
    return getResult(
        CoreModelResult.whenAny(
            { VideoItem.NONE },
            { VideoItem.NONE },
            videoItemCreator::create,
            videoItemCreator::create,
            { VideoItem.NONE },
            { VideoItem.NONE },
            { VideoItem.NONE },
            { VideoItem.NONE },
            { VideoItem.NONE }
        )
    )
}

/**
 * An Episode yields its id and a Clip yields its mgId.
 */
fun CoreModel.toMgId(): String {
    return getResult(
        CoreModelResult.whenAny(
            { "" },
            { "" },
            Episode::id,
            Clip::mgId,
            { "" },
            { "" },
            { "" },
            { "" },
            { "" }
        )
    )
}

/**
 * A SeriesItem that is not a movie yields "", as do unmatched types.
 */
fun CoreModel.toVideoTitle(): String {
    return when {
        this is Episode -> this.title
        this is Clip -> this.title
        this is SeriesItem && this.isMovie -> this.title
        this is LiveTVItem -> this.title
        else -> {
            ""
        }
    }
}
