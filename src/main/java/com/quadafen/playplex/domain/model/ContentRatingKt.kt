/*
 * Checks whether a rating is usable and reads the rating of whichever result a CoreModel holds.
 */
@file:JvmName("ContentRatingKt")

package com.quadafen.playplex.domain.model

import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.main.model.CoreModelResult

/**
 * takeUnless turns NONE into null, so both a null receiver and NONE give false.
 */
fun ContentRating?.isDefined(): Boolean = takeUnless { it == ContentRating.NONE } != null

/**
 * Gives selectors for series, episode, clip, game and video game results, and null through
 * defaultResult otherwise.
 */
val CoreModel.contentRating
    get() = getResult(
        CoreModelResult.whenSome(
            getResultSeries = { it.contentRating },
            getResultEpisode = { it.contentRating },
            getResultClip = { it.contentRating },
            getResultGame = { it.contentRating },
            getResultVideoGame = { it.contentRating },
            defaultResult = { null },
        )
    )
