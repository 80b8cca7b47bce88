/*
 * Adapts the Eden SDK to the app. It pushes user context to Eden whenever auth state changes,
 * sends player actions as Eden events and applies the collector configuration. Building an
 * instance subscribes to the latest auth info and registers SDK teardown with the singleton
 * disposables, so both last until those disposables are cleared. Instances come from Factory,
 * which creates the SDK from the Application.
 */
package com.ralleria.android.neutron.eden.internal

import android.app.Application
import com.sybenia.shared.android.util.MainThreadDisposableFactory
import com.sybenia.shared.android.util.MainThreadDisposableFactoryImpl
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.eden.api.EdenSdk
import com.ralleria.android.eden.api.initialization.EdenFactory
import com.ralleria.android.eden.api.model.ContentData
import com.ralleria.android.eden.api.model.EdenConfiguration
import com.ralleria.android.eden.api.model.Event
import com.ralleria.android.eden.api.model.UserContext
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.modulesapi.eden.PlayerUserAction
import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.domain.model.EventCollectorConfig
import com.quadafen.playplex.domain.model.GeoCountryCode
import javax.inject.Inject

class EdenWrapper(
    private val countryCode: CountryCode,
    private val geoCountryCode: GeoCountryCode,
    private val eden: EdenSdk,
    authCheckInfoStatePublisher: AuthCheckInfoSharedStatePublisher,
    disposables: SingletonDisposables,
    mainThreadDisposableFactory: MainThreadDisposableFactory = MainThreadDisposableFactoryImpl()
) {

    init {
        // Each emission rebuilds and replaces Eden's user context, so sign-in and profile changes
        // reach Eden without callers doing anything.
        disposables += authCheckInfoStatePublisher.latestAuthCheckInfoObservable.subscribe { authInfo ->
            setUserContext(authInfo)
        }
        // Eden is torn down on the main thread when the singleton disposables are cleared
        disposables += mainThreadDisposableFactory.create { eden.destroy() }
    }

    /**
     * Holds the injected dependencies, so the SDK instance is created only when create() is
     * called, not when the factory is injected.
     */
    class Factory @Inject constructor(
        private val application: Application,
        private val countryCode: CountryCode,
        private val geoCountryCode: GeoCountryCode,
        private val authCheckInfoStatePublisher: AuthCheckInfoSharedStatePublisher,
        private val disposables: SingletonDisposables
    ) {
        fun create() =
            EdenWrapper(
                countryCode,
                geoCountryCode,
                EdenFactory.create(application),
                authCheckInfoStatePublisher,
                disposables
            )
    }

    /**
     * Duration and closing-credits time are passed through unchanged, including null.
     */
    fun reportPlayerAction(
        mgid: String,
        parentMgid: String,
        videoType: String,
        playhead: Int,
        duration: Int?,
        closingCreditsTime: Int?,
        playerAction: PlayerUserAction
    ) {
        // Unsupported types are dropped silently. Matching is exact and case-sensitive: "trailer"
        // sends nothing, and neither does "Episode".
        if (videoType !in SUPPORTED_VIDEO_TYPES) {
            return
        }
        val data = ContentData(
            id = mgid,
            parentId = parentMgid,
            contentType = videoType,
            duration = duration,
            closingCreditsTime = closingCreditsTime
        )

        // The app's action enum is mapped to the SDK's enum through toEdenValue.
        val event = Event.PlayerEvent(data, playhead, playerAction.toEdenValue())
        eden.sendEvent(event)
    }

    /**
     * Each delete path becomes one EventPathSelector built from its selector string, so an empty
     * list yields no selectors.
     */
    fun configure(eventCollectorConfig: EventCollectorConfig) {
        val configuration = EdenConfiguration(
            mainUrl = eventCollectorConfig.mainUrl,
            appName = eventCollectorConfig.appName,
            brand = eventCollectorConfig.brand,
            delete = eventCollectorConfig.deletePathsFromEvent.map {
                com.ralleria.android.eden.api.model.EventPathSelector(it.selector)
            },
            videoHeartbeatIntervalSeconds = eventCollectorConfig.videoHeartbeatInterval
        )

        eden.configure(configuration)
    }

    private fun setUserContext(authInfo: AuthCheckInfo) {
        eden.updateUserContext(userContextFromAuthCheckInfo(authInfo))
    }

    /**
     * The device id is sent as the auth session id. Access methods hold one id when authorized and
     * none otherwise. Both regions come from the country codes injected at construction.
     */
    private fun userContextFromAuthCheckInfo(authInfo: AuthCheckInfo): UserContext {
        return UserContext(
            authSessionId = authInfo.deviceId,
            profileId = authInfo.profileId,
            accessMethodIds = authInfo.getAccessMethods(),
            geoRegion = geoCountryCode.value,
            feedRegion = countryCode.countryCode
        )
    }

    companion object {
        /**
         * Lowercase content types accepted by reportPlayerAction.
         */
        internal val SUPPORTED_VIDEO_TYPES = setOf("episode", "event", "movie", "live", "video")
    }
}
