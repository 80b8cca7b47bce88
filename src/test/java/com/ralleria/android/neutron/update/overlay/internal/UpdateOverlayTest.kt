/*
 * Drives the update overlay in a Robolectric FragmentActivity. The navigator factory's navigator
 * adds the dialog fragment, and a lifecycle callback fills the fragment's injected fields just
 * before it attaches. The test then reads the bound texts, clicks the store button and dismisses
 * the dialog. Each user step is followed by idling the main looper, because fragment transactions
 * and click handling are posted rather than run at once. Store visits are recorded in a list
 * instead of opening a store, so the assertion compares the exact AppUpdate that was passed on.
 */
package com.ralleria.android.neutron.update.overlay.internal

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.quadafen.playplex.domain.model.AppUpdate
import com.ralleria.android.neutron.commons.utils.OptimizedDrawableResolver
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.modulesapi.update.StoreNavigator
import com.ralleria.android.neutron.modulesapi.update.StoreNavigatorFactory
import com.ralleria.android.neutron.update.overlay.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import javax.inject.Provider

/**
 * The update overlay: shown over a screen for the configured AppUpdate, it shows the update's texts,
 * sends the user to the store with that update, and closing it closes the app's screens.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateOverlayTest {

    private val update = AppUpdate(
        images = emptyList(),
        updateURL = "http://127.0.0.1/store/app",
        forcedUpdate = true,
        title = "A new version is here",
        description = "Update to keep watching",
        secondaryTitle = "Why?",
        secondaryDescription = "This version is no longer supported"
    )
    /**
     * Every update handed to the fake StoreNavigator, in order; comparing it with a one-element
     * list proves the button navigated exactly once, with this update.
     */
    private val storeVisits = mutableListOf<AppUpdate>()

    /** Does what the app's fragment injector does for this Injectable fragment. */
    private fun FragmentActivity.injectOverlays() {
        // Pre-attach runs before the fragment's onAttach, so both fields are set before anything
        // in the fragment reads them; the false argument keeps the callback to this manager's
        // fragments and skips their child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f !is UpdateOverlayDialogFragment) return
                f.storeNavigatorFactory = object : StoreNavigatorFactory {
                    override fun create(activity: Activity) = object : StoreNavigator {
                        override fun navigateToStore(update: AppUpdate) {
                            storeVisits += update
                        }
                    }
                }
                f.updateOverlayViewModelFactory = AssistedViewModelFactoryWrapper(
                    UpdateOverlayViewModel_AssistedFactory(Provider { OptimizedDrawableResolver(context) })
                )
            }
        }, false)
    }

    @Test
    fun overlayShowsTheUpdateAndLeadsToTheStore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.injectOverlays()

        UpdateOverlayNavigatorFactoryImpl().create(activity.supportFragmentManager).showUpdateOverlay(update)
        // The fragment transaction is committed asynchronously; without idling, findFragmentByTag
        // would still return null and the cast would fail.
        shadowOf(Looper.getMainLooper()).idle()

        val overlay = activity.supportFragmentManager.findFragmentByTag("UpdateDialog") as UpdateOverlayDialogFragment
        val view = overlay.requireView()
        assertEquals(update.title, view.findViewById<TextView>(R.id.dialog_title).text.toString())
        assertEquals(update.secondaryDescription, view.findViewById<TextView>(R.id.secondary_description).text.toString())

        view.findViewById<android.view.View>(R.id.dialog_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(update), storeVisits)

        overlay.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // isFinishing shows that the dismissal reached the host activity and did not only remove
        // the dialog.
        assertTrue(activity.isFinishing)
    }
}
