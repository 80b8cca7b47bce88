/*
 * Turns a pin event raised on the player's view model into an Eden player event. buildEdenEvent
 * first asks the subclass whether to skip the event. It then reads the view model's private
 * currentVideo and player fields by reflection, converts millisecond values to whole seconds, and
 * asks the subclass for the player action. Subclasses supply shouldSkipEvent and getPlayerAction,
 * and can use toPlayerUserAction to map a VideoState to an action.
 */
package com.ralleria.android.eden.internal.pinner

import com.ralleria.android.eden.api.model.ContentData
import com.ralleria.android.eden.api.model.Event
import com.ralleria.android.eden.api.model.PlayerAction
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.player.state.VideoState
import com.ralleria.android.pinner.model.PinEvent
import com.ralleria.android.pinner.realizer.Realizer
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit

abstract class VideoRealizerBase : Realizer {

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchFieldException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Returns null when the event is skipped or no video is loaded. Reflection failures, such as a
     * missing class, field or method, or a throwing player call, reach the caller.
     */
    fun buildEdenEvent(pinEvent: PinEvent): Event? {
        if (shouldSkipEvent(pinEvent)) return null

        // The current video is read from the player's view model via reflection
        val videoViewModelClass = Class.forName("com.ralleria.android.neutron.player.VideoViewModel")

        // pinEvent.instance must be a VideoViewModel, and getDeclaredField finds only fields
        // declared on that class itself.
        val videoItemField = videoViewModelClass.getDeclaredField("currentVideo")
        videoItemField.isAccessible = true
        val currentVideoItem = videoItemField.get(pinEvent.instance) as VideoItem?

        if (currentVideoItem != null) {
            val type = currentVideoItem.type.toString()
            val mgid = currentVideoItem.mgid
            val parentId = currentVideoItem.parentId
            // The value is already in seconds, so 90500 ms becomes 90.
            val playheadInSeconds = getCurrentPositionMillis(videoViewModelClass, pinEvent)
            // The conversion truncates, so a 59999 ms duration reports 59 s, and a null value
            // stays null.
            val duration = currentVideoItem.durationInMillis?.millisToSeconds()
            val closingCreditsTime = currentVideoItem.closingCreditsTimeInMilis?.millisToSeconds()
            return buildPlayerEvent(
                getPlayerAction(pinEvent),
                type,
                mgid,
                parentId,
                playheadInSeconds,
                duration,
                closingCreditsTime
            )
        }

        return null
    }

    @Throws(
        IllegalAccessException::class,
        NoSuchFieldException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    private fun getCurrentPositionMillis(videoViewModelClass: Class<*>, pinEvent: PinEvent): Int {
        val videoFieldViewModelClass = videoViewModelClass.getDeclaredField("player")
        videoFieldViewModelClass.isAccessible = true
        val videoPlayerField = videoFieldViewModelClass.get(pinEvent.instance)

        // The method is looked up on the field's declared type, so it must be declared on that
        // type.
        val currentPositionMillisMethod = videoFieldViewModelClass.type.getDeclaredMethod("getCurrentPositionMillis")
        return (currentPositionMillisMethod.invoke(videoPlayerField) as Long).millisToSeconds()
    }

    private fun buildPlayerEvent(
        playerAction: PlayerAction,
        videoType: String,
        mgid: String,
        parentId: String,
        playheadInSeconds: Int,
        duration: Int?,
        closingCreditsTime: Int?
    ): Event {
        return Event.PlayerEvent(
            ContentData(mgid, parentId, videoType, duration, closingCreditsTime),
            playheadInSeconds,
            playerAction
        )
    }

    protected fun toPlayerUserAction(videoState: VideoState): PlayerAction {
        return when (videoState) {
            VideoState.PLAYING -> PlayerAction.START
            VideoState.LOADING -> PlayerAction.START
            VideoState.PAUSED -> PlayerAction.PAUSE
            VideoState.FINISHED -> PlayerAction.COMPLETE
            // IDLE maps to no action, and VideoStateRealizer skips IDLE events before this call is
            // reached.
            VideoState.IDLE -> throw IllegalArgumentException()
        }
    }

    /**
     * toInt keeps only the low 32 bits when the seconds fall outside the Int range.
     */
    private fun Long.millisToSeconds(): Int = TimeUnit.MILLISECONDS.toSeconds(this).toInt()

    private fun Int.millisToSeconds(): Int = this.toLong().millisToSeconds()

    abstract fun getPlayerAction(pinEvent: PinEvent): PlayerAction

    abstract fun shouldSkipEvent(pinEvent: PinEvent): Boolean
}
