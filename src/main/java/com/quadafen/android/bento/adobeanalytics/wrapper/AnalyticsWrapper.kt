/*
 * Wraps the static Adobe SDK calls for the analytics actions; every tracking and Target call goes
 * through withAppId, which adds the app id that setAppId stores in the companion. The Marketing
 * Cloud id subscription is also held in the companion, so at most one load is live across all
 * wrappers.
 */
package com.quadafen.android.bento.adobeanalytics.wrapper

import android.app.Activity
import android.content.Context
import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import com.adobe.mobile.Target
import com.quadafen.android.bento.core.BentoCache
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * The Adobe Mobile SDK calls Bento makes. The SDK is one per process, so every wrapper works on the same
 * SDK state; the app id is kept for all of them.
 */
class AnalyticsWrapper internal constructor(private val visitorIdLoader: VisitorIdLoader) {

    constructor() : this(VisitorIdLoader.INSTANCE)

    fun setAppId(context: Context, appId: String?) {
        Companion.appId = appId
        setContext(context)
    }

    fun setContext(context: Context?) {
        if (context != null) {
            // Only the application context is handed to the SDK, so a passed activity is not kept
            // by it.
            Config.setContext(context.applicationContext)
        }
    }

    /**
     * Loads the Marketing Cloud id in the background and keeps it in BentoCache.
     */
    fun retrieveAdobeMarketingId() {
        // Disposing the previous request first means only the newest load writes its result to
        // BentoCache.
        marketingIdRequest?.dispose()
        marketingIdRequest = visitorIdLoader.loadId().subscribe(
            { BentoCache.setMcId(it.value) },
            { Timber.e(it, "Adobe Marketing Cloud id could not be loaded") }
        )
    }

    fun collectLifecycleData(activity: Activity?) {
        if (activity != null) Config.collectLifecycleData(activity) else Config.collectLifecycleData()
    }

    fun pauseCollectingLifecycleData() = Config.pauseCollectingLifecycleData()

    fun trackState(state: String, contextData: Map<String, Any>) = Analytics.trackState(state, withAppId(contextData))

    fun trackAction(action: String, contextData: Map<String, Any>) = Analytics.trackAction(action, withAppId(contextData))

    /**
     * Asks Adobe Target for the content of a location; the answer is only logged.
     */
    fun loadTargetLocation(location: String, parameters: Map<String, Any>) {
        Target.loadRequest(location, "", null, null, withAppId(parameters)) { content ->
            Timber.d("Adobe Target content for %s: %s", location, content)
        }
    }

    /**
     * Adds v.appID when an app id is set, replacing any v.appID already in the map; for example id
     * x and {a=1} give {a=1, v.appID=x}. With no app id the map passes through unchanged.
     */
    private fun withAppId(contextData: Map<String, Any>): Map<String, Any> =
        appId?.let { contextData + (APP_ID_KEY to it) } ?: contextData

    companion object {
        const val APP_ID_KEY = "v.appID"
        private var appId: String? = null
        private var marketingIdRequest: Disposable? = null
    }
}
