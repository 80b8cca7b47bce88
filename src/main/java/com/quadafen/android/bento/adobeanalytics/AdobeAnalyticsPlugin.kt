/*
 * Hooks Adobe Analytics into the Bento plugin system by registering one action class per
 * lifecycle, local or app ActionType and reporting the event families it handles. The no-argument
 * constructor sets up the wrapper's app ID, context and marketing ID and opts privacy in before
 * registering actions. Enablement comes from the config's omnitureEnabled flag, and disabling opts
 * out and drops queued hits.
 */
package com.quadafen.android.bento.adobeanalytics

import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import com.adobe.mobile.MobilePrivacyStatus
import com.quadafen.android.bento.adobeanalytics.actions.ActivityCreatedAction
import com.quadafen.android.bento.adobeanalytics.actions.ActivityPauseAction
import com.quadafen.android.bento.adobeanalytics.actions.ActivityResumeAction
import com.quadafen.android.bento.adobeanalytics.actions.AdobeEventAction
import com.quadafen.android.bento.adobeanalytics.actions.AdobeTargetAction
import com.quadafen.android.bento.adobeanalytics.actions.AppBackgroundAction
import com.quadafen.android.bento.adobeanalytics.actions.AppLaunchAction
import com.quadafen.android.bento.adobeanalytics.actions.SdkInitializedAction
import com.quadafen.android.bento.adobeanalytics.wrapper.AnalyticsWrapper
import com.quadafen.android.bento.core.BentoCache
import com.quadafen.android.bento.core.BentoPlugin
import com.quadafen.android.bento.core.event.EventType
import com.quadafen.android.bento.core.event.action.ActionType

class AdobeAnalyticsPlugin : BentoPlugin {
    /**
     * Nullable because disablePlugin clears it; nothing in this class sets it again afterwards.
     */
    private var analyticsWrapper: AnalyticsWrapper?

    constructor(analyticsWrapper: AnalyticsWrapper) {
        this.analyticsWrapper = analyticsWrapper
    }

    constructor() {
        this.analyticsWrapper = AnalyticsWrapper()
        // Without a cached app context the wrapper stays unconfigured and privacy is left
        // unchanged, but the actions below are still registered.
        if (BentoCache.getAppContext() != null) {
            analyticsWrapper!!.setAppId(BentoCache.getAppContext(), BentoCache.getAppId())
            analyticsWrapper!!.setContext(BentoCache.getAppContext())

            analyticsWrapper!!.retrieveAdobeMarketingId()
            Config.setPrivacyStatus(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_IN)
        }
        addAction(ActionType.LOCAL_SDK_INITIALIZED, SdkInitializedAction::class.java)
        addAction(ActionType.LC_APP_LAUNCHED, AppLaunchAction::class.java)
        addAction(ActionType.LC_ACTIVITY_CREATED, ActivityCreatedAction::class.java)
        addAction(ActionType.LC_ACTIVITY_RESUMED, ActivityResumeAction::class.java)
        addAction(ActionType.LC_ACTIVITY_PAUSED, ActivityPauseAction::class.java)
        addAction(ActionType.LC_APP_IN_BACKGROUND, AppBackgroundAction::class.java)
        addAction(ActionType.APP_REPORT, AdobeEventAction::class.java)
        addAction(ActionType.APP_TARGET, AdobeTargetAction::class.java)
    }

    override fun getSupportedEvents(): HashSet<EventType> {
        return HashSet(listOf(EventType.EVENT_APP, EventType.EVENT_LIFE_CYCLE, EventType.EVENT_LOCAL))
    }

    override fun isPluginEnabled(): Boolean {
        // A missing config counts as disabled.
        return getConfig()?.omnitureEnabled ?: false
    }

    override fun disablePlugin() {
        // Opts out, then discards any hits already queued so none are sent later.
        Config.setPrivacyStatus(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_OUT)
        Analytics.clearQueue()
        analyticsWrapper = null
    }
}
