/*
 * Builds a CoreModel.GetResult from optional per-type handlers plus a required fallback, so
 * callers can act on a few model kinds without writing every case. The companion factories are the
 * only way to build one. Each factory fills its chosen slots and leaves the rest null. Every
 * getResult override passes its slot, the item and defaultResult to the companion's private
 * helper, which calls the handler if it is present and otherwise calls defaultResult.
 */
package com.quadafen.playplex.main.model

import com.quadafen.playplex.domain.model.AnimationButtonPlaceholder
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Empty
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Game
import com.quadafen.playplex.domain.model.LiveTVItem
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.VideoGame

/**
 * After defaultResult, the slots are positional in the order series, live, episode, clip, game,
 * video game, placeholder, empty. Each slot has its own function type, so a handler passed in the
 * wrong position fails to compile.
 */
class CoreModelResult<R> private constructor(
    private val defaultResult: () -> R,
    private val getResultSeries: ((SeriesItem) -> R)?,
    private val getResultLive: ((LiveTVItem) -> R)?,
    private val getResultEpisode: ((Episode) -> R)?,
    private val getResultClip: ((Clip) -> R)?,
    private val getResultGame: ((Game) -> R)?,
    private val getResultVideoGame: ((VideoGame) -> R)?,
    private val getResultAnimationButtonPlaceholder: ((AnimationButtonPlaceholder) -> R)?,
    private val getResultEmpty: ((Empty) -> R)?
) : CoreModel.GetResult<R> {
    companion object {
        /**
         * Handles only SeriesItem; an Episode, a LiveTVItem or any other kind gets defaultResult.
         */
        fun <R> whenSeriesItem(getResultSeries: (SeriesItem) -> R, defaultResult: () -> R) =
            CoreModelResult(
                defaultResult,
                getResultSeries, null,
                null, null,
                null, null, null, null
            )

        fun <R> whenLiveItem(getResultLive: (LiveTVItem) -> R, defaultResult: () -> R) =
            CoreModelResult(
                defaultResult,
                null, getResultLive,
                null, null,
                null, null, null, null
            )

        /**
         * Handles two kinds: Episode goes to getResultEpisode and SeriesItem to getResultSeries.
         * For example, a Clip passed to the result yields defaultResult().
         */
        fun <R> whenEpisode(getResultEpisode: (Episode) -> R, getResultSeries: (SeriesItem) -> R, defaultResult: () -> R) =
            CoreModelResult(
                defaultResult,
                getResultSeries, null,
                getResultEpisode, null,
                null, null, null, null
            )

        fun <R> whenClip(getResultClip: (Clip) -> R, defaultResult: () -> R) =
            CoreModelResult(
                defaultResult,
                null, null,
                null, getResultClip,
                null, null, null, null
            )

        fun <R> whenGame(getResultGame: (Game) -> R, defaultResult: () -> R) =
            CoreModelResult(
                defaultResult,
                null, null, null, null,
                getResultGame, null, null, null
            )

        fun <R> whenVideoGame(getResultVideoGame: (VideoGame) -> R, defaultResult: () -> R) =
            CoreModelResult(
                defaultResult,
                null, null, null, null, null,
                getResultVideoGame, null, null
            )

        fun <R> whenAnimationButtonPlaceholder(getResultAnimationButtonPlaceholder: (AnimationButtonPlaceholder) -> R, defaultResult: () -> R) =
            CoreModelResult(
                defaultResult,
                null, null, null, null, null, null,
                getResultAnimationButtonPlaceholder, null
            )

        /**
         * Handles the Empty model itself; every non-empty kind falls to defaultResult.
         */
        fun <R> whenNone(getResultEmpty: (Empty) -> R, defaultResult: () -> R) =
            CoreModelResult(
                defaultResult,
                null, null, null, null, null, null, null,
                getResultEmpty
            )

        /**
         * Here defaultResult is reached only when a handler returns null, which is possible only
         * when R is nullable.
         */
        fun <R> whenAny(
            getResultSeries: (SeriesItem) -> R,
            getResultLive: (LiveTVItem) -> R,
            getResultEpisode: (Episode) -> R,
            getResultClip: (Clip) -> R,
            getResultGame: (Game) -> R,
            getResultVideoGame: (VideoGame) -> R,
            getResultAnimationButtonPlaceholder: (AnimationButtonPlaceholder) -> R,
            getResultEmpty: (Empty) -> R,
            defaultResult: () -> R
        ) = CoreModelResult(
            defaultResult,
            getResultSeries, getResultLive,
            getResultEpisode, getResultClip,
            getResultGame, getResultVideoGame, getResultAnimationButtonPlaceholder, getResultEmpty
        )

        /**
         * Named, defaulted arguments let callers pick any subset. For example,
         * whenSome(getResultGame = g, getResultClip = c, defaultResult = d) sends Game to g, Clip
         * to c and every other kind to d.
         */
        fun <R> whenSome(
            getResultSeries: ((SeriesItem) -> R)? = null,
            getResultLive: ((LiveTVItem) -> R)? = null,
            getResultEpisode: ((Episode) -> R)? = null,
            getResultClip: ((Clip) -> R)? = null,
            getResultGame: ((Game) -> R)? = null,
            getResultVideoGame: ((VideoGame) -> R)? = null,
            getResultAnimationButtonPlaceholder: ((AnimationButtonPlaceholder) -> R)? = null,
            getResultEmpty: ((Empty) -> R)? = null,
            defaultResult: () -> R
        ) = CoreModelResult(
            defaultResult,
            getResultSeries, getResultLive,
            getResultEpisode, getResultClip,
            getResultGame, getResultVideoGame, getResultAnimationButtonPlaceholder, getResultEmpty
        )

        // Falls back to the default when no handler is set or the handler yields null.
        private inline fun <T : CoreModel, R> getResult(noinline getResult: ((T) -> R)?, item: T, defaultResult: () -> R): R =
            getResult?.invoke(item) ?: defaultResult.invoke()
    }

    /**
     * With three arguments, this call resolves to the companion's private helper rather than to
     * this one-argument override, so it does not recurse; the same holds for each override below.
     */
    override fun getResult(show: SeriesItem): R = getResult(getResultSeries, show, defaultResult)
    override fun getResult(channel: LiveTVItem): R = getResult(getResultLive, channel, defaultResult)
    override fun getResult(episode: Episode): R = getResult(getResultEpisode, episode, defaultResult)
    override fun getResult(clip: Clip): R = getResult(getResultClip, clip, defaultResult)
    override fun getResult(game: Game): R = getResult(getResultGame, game, defaultResult)
    override fun getResult(videoGame: VideoGame): R = getResult(getResultVideoGame, videoGame, defaultResult)
    override fun getResult(animationButtonPlaceholder: AnimationButtonPlaceholder): R =
        getResult(getResultAnimationButtonPlaceholder, animationButtonPlaceholder, defaultResult)

    /**
     * An Empty item gets defaultResult unless the result was built by whenNone, whenAny, or
     * whenSome with getResultEmpty.
     */
    override fun getResult(empty: Empty): R = getResult(getResultEmpty, empty, defaultResult)
}
