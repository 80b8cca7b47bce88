/*
 * Wraps the notice SDK for one activity. The SDK gets a callback chain in which defaults for the
 * given tracker types are applied first, then GDPR.Callbacks sees the update, adapted to the SDK's
 * interface. Callbacks toggles the registered trackers from the preferences. It asks for a restart
 * when toggleAll returns true, unless the notice was skipped. It reports consent only on an
 * explicit option choice and forwards skipped notices.
 */
package com.quadafen.android.gdpr

import android.app.Activity
import com.evidon.privacy.appnoticesdk.AppNotice

class GDPR(
    private val activity: Activity,
    token: String,
    isImplicitMode: Boolean,
    registry: GDPRRegistry,
    callback: GDPRCallback,
    private val defaults: Map<TrackerType, Boolean> = emptyMap()
) {
    private val trackerState: SharedPreferencesGDPRTrackerState = SharedPreferencesGDPRTrackerState(activity)

    private val appNotice =
        AppNotice(
            activity,
            token,
            Callbacks(registry, callback).applyDefaultsForTrackerType(defaults).adapt(),
            isImplicitMode,
            true
        )

    fun startConsentFlow() = with(activity) {
        // The SDK flow always starts on the UI thread, so callers on other threads go through
        // runOnUiThread.
        runOnUiThread { appNotice.startConsentFlow() }
    }

    fun getAcceptedState(): Boolean = appNotice.acceptedState

    fun showManagePreferences() = appNotice.showManagePreferences()

    fun resetSDK() {
        appNotice.resetSDK()
        // Stored tracker state is also reset, to not accepted with an empty tracker map.
        trackerState.updateTrackers(UserPreferences(isAccepted = false, trackerMap = emptyMap()))
    }

    class Callbacks(
        private val registry: GDPRRegistry,
        private val callback: GDPRCallback
    ) : EvidonCallback {
        override fun onUpdate(evidonUpdate: EvidonUpdate) {
            val restartNeeded = registry.toggleAll(evidonUpdate.userPreferences)

            if (restartNeeded && evidonUpdate.updateReason != EvidonUpdateReason.NoticeSkipped) {
                callback.restart()
            }

            if (evidonUpdate.updateReason == EvidonUpdateReason.OptionSelected) {
                evidonUpdate.userPreferences.isAccepted?.let {
                    callback.onConsentUpdated(it)
                }
            }

            if (evidonUpdate.updateReason == EvidonUpdateReason.NoticeSkipped) {
                callback.onNoticeSkipped()
            }
        }
    }
}
