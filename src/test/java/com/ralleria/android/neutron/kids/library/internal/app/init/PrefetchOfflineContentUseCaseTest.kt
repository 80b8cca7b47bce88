/*
 * Runs the start-up prefetch of the offline screen with the real image prefetch, device resolver,
 * display info and offline store, built over the Robolectric application. The feed is a dynamic
 * proxy that answers getScreen with one given screen and fails on any other method. It also
 * records each requested screen url. One test checks that the screen's title, colour and header
 * images are stored even though the phone header is missing and the result is an error. The other
 * checks that, without an offline screen, the result is an error and nothing is stored.
 */
package com.ralleria.android.neutron.kids.library.internal.app.init

import android.app.Application
import com.sybenia.shared.android.device.DisplayInfo
import com.sybenia.shared.android.device.type.DeviceType
import com.sybenia.shared.android.device.type.DeviceTypeResolverImpl
import com.ralleria.android.neutron.commons.utils.PrefetchImageUseCase
import com.ralleria.android.neutron.core.notCalled
import com.ralleria.android.neutron.kids.library.internal.offline.OfflineRepositoryImpl
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.Screen
import com.quadafen.playplex.domain.model.ScreenPreamble
import com.quadafen.playplex.domain.model.ScreensConfiguration
import com.quadafen.util.OperationResult
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * The start-up prefetch of the offline screen: its look is kept for the offline container, and a
 * configuration without an offline screen asks the feed for nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PrefetchOfflineContentUseCaseTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Every url passed to getScreen, in call order, for the test to compare.
     */
    private val requestedScreens = mutableListOf<String>()

    /** The feed's screen endpoint, answering one screen; any other feed call fails the test. */
    private fun feedWith(screen: Screen): StaticEndpointRepository =
        Proxy.newProxyInstance(StaticEndpointRepository::class.java.classLoader, arrayOf(StaticEndpointRepository::class.java)) { _, method, args ->
            if (method.name != "getScreen") throw AssertionError("StaticEndpointRepository.${method.name} must not be called")
            // The screen url is the call's first argument.
            requestedScreens += args!![0] as String
            // Always the same screen, whatever url was asked.
            Single.just(screen)
        } as StaticEndpointRepository

    /**
     * The configuration decides which screen url, if any, the use case asks the feed for.
     */
    private fun useCase(repository: StaticEndpointRepository, configuration: AppConfiguration) =
        PrefetchOfflineContentUseCase(
            PrefetchHeaderImageFromScreenUseCase(PrefetchImageUseCase(app), DeviceTypeResolverImpl(app), DisplayInfo(app)),
            repository,
            configuration,
            OfflineRepositoryImpl(app)
        )

    @Test
    fun offlineScreenLookIsKeptEvenWhenTheDevicesHeaderImageIsMissing() {
        // Precondition: the default test device is a phone, so the phone header image is the one
        // the prefetch needs.
        assertEquals(DeviceType.PHONE, DeviceTypeResolverImpl(app).deviceType)
        val configuration = AppConfiguration(
            screensConfiguration = ScreensConfiguration(listOf(ScreenPreamble(url = "http://127.0.0.1/screens/offline", type = "OFFLINE")))
        )
        // Only a tablet header image is given, so the phone image the prefetch needs is missing.
        val offlineScreen = Screen(title = "Downloads", backgroundColor = "#112233", headerImageUrlTablet = "http://127.0.0.1/tablet.png")

        // blockingGet waits for the Single; failures come back as an Error result, not as an
        // exception.
        val result = useCase(feedWith(offlineScreen), configuration).execute().blockingGet()

        // no phone header image: the prefetch ends in an error, after the look was stored
        assertTrue(result is OperationResult.Error)
        assertEquals(listOf("http://127.0.0.1/screens/offline"), requestedScreens)
        // A new instance, so the values checked must come from storage and not from the use case's
        // own instance.
        val stored = OfflineRepositoryImpl(app)
        assertEquals("Downloads", stored.screenTitle)
        assertEquals("#112233", stored.backgroundColor)
        assertEquals("http://127.0.0.1/tablet.png", stored.tabletHeaderImage)
        // The missing phone header is kept as an empty string.
        assertEquals("", stored.phoneHeaderImage)
    }

    @Test
    fun aConfigurationWithoutOfflineScreenAsksTheFeedForNothing() {
        val result = useCase(notCalled(), AppConfiguration()).execute().blockingGet()

        assertTrue(result is OperationResult.Error)
        // The title stays empty: the look was never stored.
        assertEquals("", OfflineRepositoryImpl(app).screenTitle)
    }
}
