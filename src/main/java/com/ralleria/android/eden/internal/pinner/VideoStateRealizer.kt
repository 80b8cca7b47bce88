/*
 * Reports player state changes to the Eden SDK. When the injected condition accepts a pin event,
 * it reads the new VideoState from the event's first argument and drops IDLE. It then sends a
 * player event whose action comes from toPlayerUserAction.
 */
package com.ralleria.android.eden.internal.pinner

import com.ralleria.android.eden.api.EdenSdk
import com.ralleria.android.eden.api.model.PlayerAction
import com.ralleria.android.neutron.modulesapi.player.state.VideoState
import com.ralleria.android.pinner.model.PinEvent
import com.ralleria.android.pinner.model.RealizerCondition
import java.lang.reflect.InvocationTargetException

class VideoStateRealizer(
    private val edenSdk: EdenSdk,
    override val condition: RealizerCondition
) :
    VideoRealizerBase() {

    override val type: String
        get() = REALIZER_ID

    override val uuid: String
        get() = REALIZER_ID

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchFieldException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun realize(pinEvent: PinEvent) {
        // This condition is non-null and is checked on every call.
        if (condition.fulfilledBy(pinEvent)) {
            val event = buildEdenEvent(pinEvent)
            if (event != null) {
                edenSdk.sendEvent(event)
            }
        }
    }

    override fun shouldSkipEvent(pinEvent: PinEvent): Boolean {
        // The first argument must be a VideoState. An empty argument list makes first() throw, and
        // any other type fails the cast.
        val videoState = pinEvent.arguments.first() as VideoState
        return videoState == VideoState.IDLE
    }

    override fun getPlayerAction(pinEvent: PinEvent): PlayerAction {
        return toPlayerUserAction(pinEvent.arguments.first() as VideoState)
    }

    companion object {

        const val REALIZER_ID = "VideoStateRealizer"
    }
}
