/*
 * Registers the video start and end actions for video events and switches itself on from the
 * heartbeatEnabled config flag.
 */
package com.quadafen.android.bento.adobeheartbeat

import com.quadafen.android.bento.adobeheartbeat.actions.VideoEndAction
import com.quadafen.android.bento.adobeheartbeat.actions.VideoStartAction
import com.quadafen.android.bento.adobeheartbeat.wrapper.HeartbeatWrapper
import com.quadafen.android.bento.core.BentoPlugin
import com.quadafen.android.bento.core.config.Config
import com.quadafen.android.bento.core.event.EventType
import com.quadafen.android.bento.core.event.action.ActionType

/**
 * Adobe video tracking: chapter starts and ends of the playing video.
 */
class AdobeHeartbeatPlugin : BentoPlugin() {

    init {
        addAction(ActionType.VIDEO_START, VideoStartAction::class.java)
        addAction(ActionType.VIDEO_END, VideoEndAction::class.java)
    }

    /**
     * Video events are the only ones this plugin handles.
     */
    override fun getSupportedEvents() = hashSetOf(EventType.EVENT_VIDEO)

    /**
     * A missing config counts as disabled.
     */
    override fun isPluginEnabled(): Boolean = config?.heartbeatEnabled ?: false

    /**
     * Disabling calls the static HeartbeatWrapper.dispose.
     */
    override fun disablePlugin() = HeartbeatWrapper.dispose()

    override fun onConfigUpdate(config: Config) {
        // Only turning analytics off acts here; a config with analytics on changes nothing.
        if (config.isAnalyticsDisabled) {
            disablePlugin()
        }
    }
}
