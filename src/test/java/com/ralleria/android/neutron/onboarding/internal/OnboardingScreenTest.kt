/*
 * Drives the whole app under Robolectric through AppRun, using a feed copy edited to show
 * onboarding to first-time users. It follows the splash screen until the onboarding fragment has a
 * view, then plays the web page's part by calling its JavaScript bridge directly. The roadblock
 * type is set to WEB by reflection before the AppRun is created, and tearDown stops the run after
 * the test.
 */
package com.ralleria.android.neutron.onboarding.internal

import com.ralleria.android.neutron.core.ui.splash.SplashActivity
import com.ralleria.android.neutron.kids.app.AppRun
import com.ralleria.android.neutron.kids.app.NogginApplication
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.kids.library.internal.onboarding.PROD_BASE_URL
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockType
import com.ralleria.android.neutron.onboarding.R
import com.ralleria.android.neutron.onboarding.internal.ui.OnboardingFragment
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView
import com.ralleria.android.neutron.webapi.internal.WebJsApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The web onboarding as the started app opens it: the feed's app configuration shows the roadblock to a
 * first-time user and the flavor's roadblock is the web one, so the splash screen's initial navigation
 * shows the onboarding page, which the page's WebViewAPI bridge shows and closes to the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class OnboardingScreenTest {

    /**
     * Holds the edited feed copy; the rule deletes the folder after each test.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Set inside the test, once the feed copy exists, because AppRun is built from that feed.
     */
    private lateinit var run: AppRun

    @After
    fun tearDown() = run.stop()

    @Test
    fun `the initial navigation opens the onboarding page, which closes itself to the home screen`() {
        // The pair switches showOnboarding from never to forFirstTimeUser in the copied feed, so
        // the roadblock's onboarding shows to a first-time user.
        val feed = AppRun.feedCopy(temp.newFolder("feed"), "\"showOnboarding\": \"never\"" to "\"showOnboarding\": \"forFirstTimeUser\"")
        // the web roadblock in place of the flavor's native one (the navigation reads the type on each use)
        val roadblock = (RuntimeEnvironment.getApplication() as NogginApplication).flavorConfig.authConfig.roadblockConfig
        // Setting a field through reflection needs isAccessible set first, otherwise set throws
        // IllegalAccessException.
        AuthRoadblockConfig::class.java.getDeclaredField("roadblockType").apply { isAccessible = true }.set(roadblock, RoadblockType.WEB)
        run = AppRun(feed)

        val splash = run.launch() as SplashActivity
        // The fragment is found by tag, because the splash screen adds it during its initial
        // navigation; await reports whether its view appeared.
        assertTrue(run.await { splash.supportFragmentManager.findFragmentByTag(ONBOARDING_FRAGMENT_TAG)?.view != null })
        val fragment = splash.supportFragmentManager.findFragmentByTag(ONBOARDING_FRAGMENT_TAG) as OnboardingFragment
        val webView = fragment.requireView().findViewById<WebApiIntegratingView>(R.id.webApiIntegratingView)
        assertEquals(PROD_BASE_URL, shadowOf(webView).lastLoadedUrl)
        // Loaded hidden: the page shows itself once it has rendered.
        assertEquals(0f, webView.alpha)

        // The bridge registered on the view under the name WebViewAPI is the object the page's
        // script would call, so calling it here acts as the page.
        val bridge = shadowOf(webView).getJavascriptInterface("WebViewAPI") as WebJsApi
        bridge.onOnboardingLoaded()
        assertTrue(run.await { webView.alpha == 1f })
        // Showing the page must not end the splash screen; only closeScreen leaves it.
        assertFalse(splash.isFinishing)

        bridge.closeScreen()
        // follow gives the activity the splash screen went on to, which must be the home screen.
        assertTrue(run.follow() is NogginMainActivity)
        assertTrue(splash.isFinishing)
    }
}
