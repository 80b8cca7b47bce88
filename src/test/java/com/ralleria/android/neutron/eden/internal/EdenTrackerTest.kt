/*
 * Checks that a playback report sent to the app's Tracker reaches a local events collector. The
 * report passes through the Eden wrapper and initializer, wired as the app's dependency graph
 * wires them, and arrives with a user context drawn from the latest auth check and the configured
 * country codes. The auth state is set before the wrapper is built, init gives the wrapper the
 * collector's address, and the reports are then read back from the collector as JSON bodies.
 */
package com.ralleria.android.neutron.eden.internal

import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.domain.model.EventCollectorConfig
import com.quadafen.playplex.domain.model.EventPathSelector
import com.quadafen.playplex.domain.model.GeoCountryCode
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.VideoPlaybackEventReport.VideoPauseEventReport
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoRepositoryImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisherImpl
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import dagger.internal.DoubleCheck
import localservers.eventscollector.LocalEventsCollector
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class EdenTrackerTest {

    private val application = RuntimeEnvironment.getApplication()
    private val collector = LocalEventsCollector(0)
    /**
     * Disposed after each test, which ends any subscriptions the wrapper made with it.
     */
    private val disposables = SingletonDisposables()

    @After
    fun tearDown() {
        disposables.dispose()
        // Stops the local collector once the disposables are gone.
        collector.stop()
    }

    @Test
    fun `a playback report on the app's tracker reaches the collector with the device's user context`() {
        val authCheckInfo = AuthCheckInfoSharedStatePublisherImpl(AuthCheckInfoRepositoryImpl.create(application))
        // Unauthorized, with device-1 as the device id; the sent context is expected to carry this
        // value as authSessionId.
        authCheckInfo.latestAuthCheckInfo = AuthCheckInfo.Unauthorized(
            deviceId = "device-1", profileId = "profile-1", isLoggedInWithRalleriaAccount = false, accountId = null,
            checkedAt = null, cobranding = null
        )
        // As the app's component joins them: one wrapper, made by the internal module, behind the initializer's Lazy.
        val wrapper = DoubleCheck.provider(Provider {
            // DoubleCheck.provider returns the same wrapper on every get, so the tracker factory
            // and the initializer share one instance.
            EdenInternalModule().provideEdenWrapper(
                EdenWrapper_Factory_Factory.newInstance(application, CountryCode("GB"), GeoCountryCode("US"), authCheckInfo, disposables)
            )
        })
        val tracker = Tracker()
        // The tracker is supplied as a provider of the one instance that receives the reports
        // below. The config's path selector names profileId, and the sent context is expected to
        // lack that field even though the auth info has one.
        EdenInitializerImpl_Factory.create({ tracker }, EdenTracker_Factory.create(wrapper), wrapper).get().init(
            EventCollectorConfig("brand-1", "kids", collector.url(), 30, listOf(EventPathSelector("$..profileId")))
        )

        tracker.report(VideoPauseEventReport("Episode", "mgid:ep-0", "mgid:series-1", 5, 600, null))
        tracker.report(VideoPauseEventReport("episode", "mgid:ep-1", "mgid:series-1", 42, 600, null))

        // Only the supported (lower-case) video type is sent.
        val eventPackage = collector.awaitBodies(1, 10_000).single()
            .let { JSONObject(it).getJSONArray("eventPackageList") }
            .also { assertEquals(1, it.length()) }
            .getJSONObject(0)
        val userContext = eventPackage.getJSONObject("userContext")
        assertEquals("device-1", userContext.getString("authSessionId"))
        // geoRegion comes from the GeoCountryCode and feedRegion from the CountryCode.
        assertEquals("US", userContext.getString("geoRegion"))
        assertEquals("GB", userContext.getString("feedRegion"))
        assertFalse(userContext.has("profileId"))
        val event = eventPackage.getJSONObject("event")
        assertEquals("pause", event.getString("action"))
        // 42 is the second report's playhead, which shows that the event kept is the lower-case
        // one.
        assertEquals(42, event.getInt("playhead"))
        assertEquals("mgid:ep-1", event.getJSONObject("contentData").getString("id"))
        assertEquals("brand-1", eventPackage.getJSONObject("appContext").getString("brand"))
    }
}
