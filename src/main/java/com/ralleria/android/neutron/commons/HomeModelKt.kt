/*
 * Converts playplex core models into HomeModel values and reads their home screen title. Both
 * paths accept only series, episode, live TV and clip items, and both throw for any other
 * CoreModel subtype, so callers must pass one of these four kinds. Episodes and clips take their
 * title from a different field and carry a parent title and auth flag, while series and live items
 * carry a ribbon instead.
 */
@file:JvmName("HomeModelKt")

package com.ralleria.android.neutron.commons

import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.LiveTVItem
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.brandImageUrl
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.main.model.CoreModelResult

/**
 * Each branch picks fields for its kind; live TV items use videoMGID as the id, and episodes use
 * subTitle as the title.
 */
fun CoreModel.toHomeModel(): HomeModel {
    return when (this) {
        is SeriesItem -> HomeModel(
            id = this.id,
            title = this.title,
            description = this.description,
            brandImageUrl = this.brandImageUrl,
            images = this.images,
            ribbon = this.ribbon
        )
        is Episode -> HomeModel(
            id = this.id,
            title = this.subTitle,
            description = this.description,
            brandImageUrl = this.brandImageUrl,
            images = this.images,
            parentTitle = this.parentEntity.title,
            isAuthRequired = this.isAuthRequired
        )
        is LiveTVItem -> HomeModel(
            id = this.videoMGID,
            title = this.title,
            description = this.description,
            brandImageUrl = this.brandImageUrl,
            images = this.images,
            ribbon = this.ribbon
        )
        is Clip -> HomeModel(
            id = this.id,
            title = this.title,
            description = this.description,
            brandImageUrl = this.brandImageUrl,
            images = this.images,
            parentTitle = this.parentEntity.title,
            isAuthRequired = this.isAuthRequired
        )
        else -> throw IllegalStateException("Unable to convert ${this::class.java.canonicalName} to HomeModel class")
    }
}


/**
 * Picks the same title field as toHomeModel, so the two agree for every supported kind; the
 * default branch throws IllegalArgumentException, not the IllegalStateException used above.
 */
val CoreModel.homeModelTitle: String
    get() = getResult(
        CoreModelResult.whenSome(
            getResultSeries = SeriesItem::title,
            getResultLive = LiveTVItem::title,
            getResultEpisode = Episode::subTitle,
            getResultClip = Clip::title,
            defaultResult = { throw IllegalArgumentException("Unable to get home title for ${this::class.java.canonicalName}") }
        )
    )

