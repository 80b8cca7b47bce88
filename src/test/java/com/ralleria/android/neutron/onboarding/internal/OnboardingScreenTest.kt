package com.ralleria.android.neutron.onboarding.internal

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.neutron.auth.ui.internal.AuthUiTestApplication
import com.ralleria.android.neutron.core.TestLocalConfig
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.kids.library.internal.navigation.HomeScreenNavigatorFactoryImpl
import com.ralleria.android.neutron.kids.library.internal.navigation.InitialScreenNavigator
import com.ralleria.android.neutron.kids.library.internal.onboarding.NogginWebApiBaseUrlProvider
import com.ralleria.android.neutron.kids.library.internal.onboarding.PROD_BASE_URL
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.modulesapi.update.UpdateOverlayNavigator
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig
import com.ralleria.android.neutron.onboarding.R
import com.ralleria.android.neutron.onboarding.internal.ui.OnboardingFragment
import com.ralleria.android.neutron.userprofiles.internal.UserProfilesNavigatorImpl
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEvent
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventListener
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiIntegratingView
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiLifecycleDelegate
import com.ralleria.android.neutron.webapi.internal.delegates.window.WindowJsDelegateFactoryImpl
import com.ralleria.android.neutron.webapi.internal.webview.WebApiIntegratingViewWrapper
import com.quadafen.playplex.domain.model.AppUpdate
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The web onboarding as the splash screen's routing opens it: the page is the web app's onboarding
 * page, and the page's calls to the WebViewAPI window bridge show it and close it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthUiTestApplication::class)
class OnboardingScreenTest {

    private val application = RuntimeEnvironment.getApplication() as AuthUiTestApplication
    private val webConfig = WebConfig("Kids", "kids-group", listOf("monthly"))

    /** What the screen hands the web API: the page's close action and the screen it came from. */
    private var onClose: (() -> Unit)? = null
    private var source: SourceComponent? = null

    /**
     * Records what the onboarding screen hands over and gives it a delegate without a web view, so
     * no JS API is built (that needs the auth suite and the app's other screens).
     */
    private val webApiFactory = object : WebApiLifecycleDelegate.Factory {
        override fun create(
            webApiIntegratingView: WebApiIntegratingView?,
            onClose: () -> Unit,
            webConfig: WebConfig,
            source: SourceComponent,
            pageFinishedCallback: () -> Unit,
            receivedErrorCallback: () -> Unit
        ): WebApiLifecycleDelegate {
            this@OnboardingScreenTest.onClose = onClose
            this@OnboardingScreenTest.source = source
            return WebApiLifecycleDelegate(
                Lazy { error("no JS API without a web view") },
                object : AnalyticsEventListener {
                    override fun onNext(event: AnalyticsEvent) = Unit
                },
                WebApiIntegratingViewWrapper(), LifecycleOwner { error("not observed without a web view") },
                null, onClose, webConfig, source, {}, {}, TestLocalConfig
            )
        }
    }

    @Test
    fun `the initial navigation opens the onboarding page, which closes itself to the home screen`() {
        application.injector = { if (it is OnboardingFragment) it.webApiLifecycleDelegateFactory = webApiFactory }
        // The splash screen that routes here is an AppCompat activity.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val navigator = InitialScreenNavigator(
            onboardingNavigator = OnboardingNavigatorFactoryImpl(
                webConfig, NogginWebApiBaseUrlProvider.createProductionUrlProvider()
            ).create(host),
            updateOverlayNavigator = object : UpdateOverlayNavigator {
                override fun showUpdateOverlay(appUpdate: AppUpdate) = Unit
            },
            userProfilesNavigator = UserProfilesNavigatorImpl(host),
            homeScreenNavigator = HomeScreenNavigatorFactoryImpl().create(host),
            userProfileConfig = object : UserProfileConfig {
                override val isEnabled = false
            }
        )

        navigator.showOnboarding()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = host.supportFragmentManager.findFragmentByTag(ONBOARDING_FRAGMENT_TAG) as OnboardingFragment
        val webView = fragment.requireView().findViewById<WebApiIntegratingView>(R.id.webApiIntegratingView)
        assertEquals(PROD_BASE_URL, shadowOf(webView).lastLoadedUrl)
        assertEquals(SourceComponent.ONBOARDING, source)
        // Loaded hidden: the page shows itself once it has rendered.
        assertEquals(0f, webView.alpha)

        val window = WindowJsDelegateFactoryImpl(webView, host, host.lifecycle).create(onClose!!)
        window.onOnboardingLoaded()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1f, webView.alpha)
        assertFalse(host.isFinishing)

        window.closeScreen()
        assertTrue(host.isFinishing)
        assertEquals(
            NogginMainActivity::class.java.name,
            shadowOf(host).nextStartedActivity.component!!.className
        )
    }
}
