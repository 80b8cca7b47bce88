/*
 * Sets up the megabeacon analytics plugin. It declares which event categories it handles and, in
 * its initializer, pairs each action type with the action class that builds the matching
 * megabeacon event. App reports, activity creation, ad pod and ad boundaries, video lifecycle
 * steps, timed playhead updates and SDK initialization each get one class. Whether the plugin runs
 * is read from the config's megabaconEnabled flag. A config update that disables analytics
 * disposes the player-state and time-spent caches.
 */
package com.quadafen.android.bento.megabeacon

import com.quadafen.android.bento.core.BentoPlugin
import com.quadafen.android.bento.core.config.Config
import com.quadafen.android.bento.core.event.EventType
import com.quadafen.android.bento.core.event.action.ActionType
import com.quadafen.android.bento.megabeacon.actions.ActivityCreatedAction
import com.quadafen.android.bento.megabeacon.actions.AdEndAction
import com.quadafen.android.bento.megabeacon.actions.AdPodEndAction
import com.quadafen.android.bento.megabeacon.actions.AdPodStartAction
import com.quadafen.android.bento.megabeacon.actions.AdStartAction
import com.quadafen.android.bento.megabeacon.actions.AdobeReportAction
import com.quadafen.android.bento.megabeacon.actions.SdkInitializedAction
import com.quadafen.android.bento.megabeacon.actions.TimedPlayheadAction
import com.quadafen.android.bento.megabeacon.actions.VideoEndAction
import com.quadafen.android.bento.megabeacon.actions.VideoLoadAction
import com.quadafen.android.bento.megabeacon.actions.VideoManualCloseAction
import com.quadafen.android.bento.megabeacon.actions.VideoPauseAction
import com.quadafen.android.bento.megabeacon.actions.VideoResumeAction
import com.quadafen.android.bento.megabeacon.actions.VideoStartAction
import com.quadafen.android.bento.megabeacon.actions.VideoUnloadAction
import com.quadafen.android.bento.megabeacon.cache.PlayerStateCache
import com.quadafen.android.bento.megabeacon.cache.TimeSpentCache

class MegabeaconPlugin : BentoPlugin() {
    /**
     * Builds a new set on each call, covering the app, video, ad, lifecycle and local event
     * categories.
     */
    override fun getSupportedEvents() = hashSetOf(
        EventType.EVENT_APP,
        EventType.EVENT_VIDEO,
        EventType.EVENT_AD,
        EventType.EVENT_LIFE_CYCLE,
        EventType.EVENT_LOCAL
    )

    /**
     * The action table is filled during construction, so it is complete before the instance can be
     * used.
     */
    init {
        addAction(ActionType.APP_REPORT, AdobeReportAction::class.java)
        addAction(ActionType.LC_ACTIVITY_CREATED, ActivityCreatedAction::class.java)

        addAction(ActionType.AD_POD_START, AdPodStartAction::class.java)
        addAction(ActionType.AD_POD_END, AdPodEndAction::class.java)
        addAction(ActionType.AD_START, AdStartAction::class.java)
        addAction(ActionType.AD_END, AdEndAction::class.java)

        addAction(ActionType.VIDEO_LOADED, VideoLoadAction::class.java)
        addAction(ActionType.VIDEO_START, VideoStartAction::class.java)
        addAction(ActionType.VIDEO_END, VideoEndAction::class.java)
        addAction(ActionType.VIDEO_PAUSE, VideoPauseAction::class.java)
        addAction(ActionType.VIDEO_RESUME, VideoResumeAction::class.java)
        addAction(ActionType.VIDEO_UNLOADED, VideoUnloadAction::class.java)
        addAction(ActionType.VIDEO_MANUAL_CLOSE, VideoManualCloseAction::class.java)
        addAction(ActionType.VIDEO_TIMED_PLAYHEAD_UPDATE, TimedPlayheadAction::class.java)
        addAction(ActionType.LOCAL_SDK_INITIALIZED, SdkInitializedAction::class.java)
    }

    override fun isPluginEnabled(): Boolean {
        // A null config counts as disabled.
        return config?.megabaconEnabled ?: false
    }

    override fun disablePlugin() {
        // Only these two caches are cleared; the action table stays registered.
        PlayerStateCache.dispose()
        TimeSpentCache.dispose()

    }

    override fun onConfigUpdate(config: Config) {
        // Only disabling is handled here. A later config with analytics enabled does not restore
        // the disposed caches in this method.
        if (config.isAnalyticsDisabled) {
            disablePlugin()
        }
    }
}
