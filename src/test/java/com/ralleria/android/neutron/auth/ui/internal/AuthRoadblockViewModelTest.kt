/*
 * Checks the native roadblock view model, built once per test with the account flow switched off.
 * The roadblock helper assembles the view model from a stub flow controller, a stub screen data
 * provider and a fixed config. Each test then reads the view model's texts and background through
 * Robolectric resources, or presses its buttons and counts the events it fires. Get started is
 * expected to go through the flow controller, which fires its own picker event. The view model's
 * picker event should then fire once. Sign-in fires an event of the view model alone.
 */
package com.ralleria.android.neutron.auth.ui.internal

import com.ralleria.android.neutron.auth.ui.integrationapi.AuthRoadblockFlowController
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.modulesapi.auth.RoadblockScreenDataProvider
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.dev.AuthRoadblockOverrider
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockType
import com.quadafen.playplex.domain.model.RoadblockScreen
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy
import com.quadafen.playplex.reporting.Tracker
import com.sybenia.shared.livedata.SingleLiveEvent
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The native roadblock ("get started" screen): its texts, its background, and where its buttons lead.
 */
@RunWith(RobolectricTestRunner::class)
class AuthRoadblockViewModelTest {

    /**
     * The view model hands back text and image references, not final values, so each assertion
     * resolves them against these application resources.
     */
    private val resources = RuntimeEnvironment.getApplication().resources

    /** The app's flow after "get started" (age gate, consent), here going straight to the picker. */
    private class StraightToPicker : AuthRoadblockFlowController {
        override val showPickerEvent = SingleLiveEvent<Void>()
        override val showSignUpFlowEvent = SingleLiveEvent<Void>()
        /**
         * Counts the calls to onGetStarted, so the test can check that the view model handed Get
         * started to the flow exactly once.
         */
        var started = 0
        override fun onGetStarted() {
            started++
            showPickerEvent.call()
        }
        override fun dispose() = Unit
    }

    /**
     * setupData completes at once, so no loading step runs before get. get returns the given
     * screen as it is, and a null screen leads to the bundled-image case.
     */
    private class Screen(private val screen: RoadblockScreen?) : RoadblockScreenDataProvider {
        override fun setupData(): Completable = Completable.complete()
        override fun get() = screen
    }

    private fun roadblock(flow: AuthRoadblockFlowController, screen: RoadblockScreen?): AuthRoadblockViewModel {
        // defaultPolicy takes whichever constant comes first in the enum. accountFlowEnabled is
        // false here and the overrider below is false as well, so isAccountFlowEnabled is asserted
        // false.
        val config = AuthRoadblockConfig(
            defaultPolicy = RoadblockVisibilityPolicy.values().first(),
            roadblockType = RoadblockType.NATIVE,
            accountFlowEnabled = false,
            brandLogoVisible = true,
            isRespectingOrientationConfig = false,
            singleLineTitle = false,
            ageGateEnabled = false
        )
        val overrider = object : AuthRoadblockOverrider {
            override var enableAuthRoadblockAccountFlow = false
        }
        // The same config goes in directly and again through the value provider, which also gets
        // the overrider and the release-build local config.
        return AuthRoadblockViewModel(
            flow,
            AuthRoadblockReporter(Tracker()),
            config,
            AuthRoadblockConfigValueProvider(overrider, config, ReleaseBuild),
            Screen(screen)
        )
    }

    @Test
    fun getStartedLeadsThroughTheAppFlowToThePickerAndSignInToTheAccountFlow() {
        val flow = StraightToPicker()
        val roadblock = roadblock(flow, RoadblockScreen("https://images.example/welcome.jpg"))
        var pickerShown = 0
        var signInShown = 0
        roadblock.showPickerEvent.observeForever { pickerShown++ }
        roadblock.showSignInFlowEvent.observeForever { signInShown++ }

        assertEquals("Welcome to Kids", roadblock.title.get(resources).toString())
        assertEquals("Promotional image Kids", roadblock.promoImageAccessibilityDescription.get(resources).toString())
        assertEquals("https://images.example/welcome.jpg", roadblock.welcomeScreenBackground.getUri(resources))
        assertFalse(roadblock.isAccountFlowEnabled)

        roadblock.onGetStarted()
        assertEquals(1, flow.started)
        assertEquals(1, pickerShown)

        // StraightToPicker has no sign-in event, so this count can only come from the view model's
        // own showSignInFlowEvent.
        roadblock.onSignInClicked()
        assertEquals(1, signInShown)
    }

    @Test
    fun withoutScreenDataTheBundledWelcomeImageIsShown() {
        val roadblock = roadblock(StraightToPicker(), screen = null)

        // With no screen data the background falls back to a bundled resource, and its URI ends
        // with the resource name. The !! fails the test if no URI is produced at all.
        val uri = roadblock.welcomeScreenBackground.getUri(resources)!!
        assertTrue(uri, uri.endsWith("auth_ui_welcome_image"))
    }

    /**
     * Local config of a release build: isRelease true, isDebug false, isOnCI true.
     * mainRStringClass is simply Any's class.
     */
    private object ReleaseBuild : AppLocalConfig {
        override val mainRStringClass: Class<*> = Any::class.java
        override val deepLinkBrandScheme = "kids"
        override fun isDebug() = false
        override fun isOnCI() = true
        override fun isRelease() = true
        override fun getApplicationId() = "com.example.kids"
        override fun getAppVersionName() = "1.0"
        override fun getAppVersionCode() = 1
    }
}
