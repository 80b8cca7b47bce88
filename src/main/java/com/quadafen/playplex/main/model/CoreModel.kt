/*
 * Defines the common type of feed content items and a visitor, GetResult, with one overload per
 * item kind. An item's getResult passes itself to the overload for its own kind and returns what
 * that overload returns. Callers implement GetResult once to handle every kind without type
 * checks. A new item kind needs a new overload here, which every GetResult implementation must
 * then provide.
 */
package com.quadafen.playplex.main.model

import android.os.Parcelable
import com.quadafen.playplex.domain.model.AnimationButtonPlaceholder
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Empty
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Game
import com.quadafen.playplex.domain.model.LiveTVItem
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.VideoGame

/**
 * Common type of every content item of the feeds. Each subtype hands itself to the matching
 * GetResult overload, so callers branch on the kind of item without casts.
 */
interface CoreModel : Parcelable {

    /**
     * Identifier of the item.
     */
    val id: String

    /**
     * Each implementation calls the resultCallback overload for its own type and returns that
     * result unchanged.
     */
    fun <R> getResult(resultCallback: GetResult<R>): R

    /**
     * R is chosen by the caller; every overload must return it, so no item kind can be left out.
     */
    interface GetResult<R> {
        fun getResult(show: SeriesItem): R
        fun getResult(channel: LiveTVItem): R
        fun getResult(episode: Episode): R
        fun getResult(clip: Clip): R
        fun getResult(game: Game): R
        fun getResult(videoGame: VideoGame): R
        fun getResult(animationButtonPlaceholder: AnimationButtonPlaceholder): R
        fun getResult(empty: Empty): R
    }

    /**
     * EMPTY is the Empty object typed as CoreModel, so visiting it reaches the Empty overload.
     */
    companion object {
        /**
         * The item that stands for "nothing": mappers return it for items they can't map.
         */
        @JvmField
        val EMPTY: CoreModel = Empty
    }
}
