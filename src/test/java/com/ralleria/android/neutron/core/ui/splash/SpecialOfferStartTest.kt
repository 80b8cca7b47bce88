/*
 * Starts SplashActivity from the special offer deep link and follows the app to its home screen.
 * It then reads the splash view model to check what initialisation reported and that no winback
 * event was set. AppRun supplies the application's servers and keeps the list of screens. The
 * activity built here is added to that list by hand, so follow() can continue from it.
 */
package com.ralleria.android.neutron.core.ui.splash

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.ralleria.android.neutron.kids.app.AppRun
import com.ralleria.android.neutron.kids.app.NogginApplication
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import com.ralleria.android.neutron.modulesapi.common.InitializationInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The app started by the special offer deep link while the auth stand-in answers not authorized. The
 * splash screen asks the store for the winback offer (the configuration's promotion products); the
 * Play billing client finds no store on this host (BILLING_UNAVAILABLE), so there is no offer to show
 * and the splash screen goes on to the initial navigation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class SpecialOfferStartTest {

    /**
     * Built as a field, so each test gets its own run, which tearDown stops.
     */
    private val run = AppRun(File("stubs/localservers/feed"))

    @After
    fun tearDown() = run.stop()

    @Test
    fun unauthorizedSpecialOfferStartWithoutAStoreOfferGoesOnToTheHomeScreen() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("noggin://specialoffer")).setClass(run.app, SplashActivity::class.java)
        // setup drives the activity through create, start, resume and visible, which starts the
        // splash pipeline.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        run.screens += splash

        assertTrue(run.follow() is NogginMainActivity)
        // Two screens means the splash screen and the home screen, with nothing opened in between.
        assertEquals(2, run.screens.size)
        // ViewModelProvider on the same activity returns the instance the activity already holds,
        // so the event values read here come from this start.
        val splashViewModel = ViewModelProvider(splash)[SplashViewModel::class.java]
        val info = splashViewModel.initializationFinishedEvent.value
        assertTrue(info is InitializationInfo.NotAuthorized && info.deeplinkData.specialOffer)
        // Null means the winback event was never set during this start.
        assertNull(splashViewModel.showWinbackSubscriptionEvent.value)
    }
}
