/*
 * Sends a heartbeat player event to the Eden SDK for each pin event it is given, reporting the
 * current video and playhead through the reflection code in VideoRealizerBase.
 */
package com.ralleria.android.eden.internal.pinner

import com.ralleria.android.eden.api.EdenSdk
import com.ralleria.android.eden.api.model.PlayerAction
import com.ralleria.android.pinner.model.PinEvent
import com.ralleria.android.pinner.model.RealizerCondition
import java.lang.reflect.InvocationTargetException

class VideoProgressRealizer(private val edenSdk: EdenSdk) : VideoRealizerBase() {

    override val type: String
        get() = REALIZER_ID

    override val uuid: String
        get() = REALIZER_ID

    /**
     * With no condition, realize never filters, and every pin event goes on to buildEdenEvent.
     */
    override val condition: RealizerCondition?
        get() = null

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchFieldException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun realize(pinEvent: PinEvent) {
        if (condition == null || condition!!.fulfilledBy(pinEvent)) {
            val event = buildEdenEvent(pinEvent)
            // The event is null when the view model has no current video, and then nothing is
            // sent.
            if (event != null) {
                edenSdk.sendEvent(event)
            }
        }
    }

    override fun getPlayerAction(pinEvent: PinEvent): PlayerAction {
        return PlayerAction.HEARTBEAT
    }

    override fun shouldSkipEvent(pinEvent: PinEvent): Boolean {
        return false
    }

    companion object {

        /**
         * Both type and uuid return this id.
         */
        const val REALIZER_ID = "VideoProgressRealizer"
    }
}
