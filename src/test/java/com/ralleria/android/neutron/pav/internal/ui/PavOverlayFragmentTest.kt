/*
 * Builds a PavOverlayFragment by hand, setting the fields a subcomponent would inject, all from
 * one PavContentRatingApiAdapterImpl. This way the events receiver, the overlay view model and the
 * rating views share the adapter's player event stream. After the fragment is added and the main
 * looper idled, the test broadcasts a ContentStartedEvent within the app and checks that the
 * spinner gives way to the title.
 */
package com.ralleria.android.neutron.pav.internal.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quadafen.playplex.domain.model.EntityType
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.modulesapi.pav.model.PavItem
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.ContentRatingConfig
import com.ralleria.android.neutron.pav.internal.adapter.PavContentRatingApiAdapterImpl
import com.ralleria.android.neutron.pav.internal.ipc.IntentFilterFactory
import com.ralleria.android.neutron.pav.internal.ipc.PAV_EVENT_HAPPENED
import com.ralleria.android.neutron.pav.internal.ipc.PavEventsReceiver
import com.ralleria.android.neutron.pav.internal.ipc.event.PavEvent
import com.ralleria.android.neutron.pav.internal.ipc.event.putPavEvent
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingIconProvider
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel_AssistedFactory
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The play-along overlay as the player shows it: loading until the player reports its content
 * started (through the events broadcast), then the item's short title.
 */
@RunWith(RobolectricTestRunner::class)
class PavOverlayFragmentTest {

    @Test
    fun contentStartedBroadcastHidesLoadingAndShowsTheShortTitle() {
        // setup takes the activity through create, start and resume, so the fragment can be
        // committed right away.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The overlay must end up showing "Blaze", not the full "Blaze and the Race".
        val pavItem = PavItem("pav-1", "mgid:pav:1", EntityType.PAV, null, "Blaze and the Race", "Blaze", "Blaze", "series-1")
        val adapter = PavContentRatingApiAdapterImpl(pavItem)
        val fragment = PavOverlayFragment().apply {
            // What the fragment's subcomponent injects.
            videoObservable = adapter.ratedItems
            playerEventsObservable = adapter.playerEvents
            // The content rating view model comes from its assisted factory, with ratings shown
            // and a new icon provider.
            assistedViewModelFactoryWrapper = AssistedViewModelFactoryWrapper(
                ContentRatingViewModel_AssistedFactory(
                    Provider<ContentRatingConfig> { object : ContentRatingConfig { override val showContentRating = true } },
                    Provider { ContentRatingIconProvider() }
                )
            )
            // The view model receives the same playerEvents stream that the receiver feeds through
            // the adapter, which is how the broadcast reaches the overlay's state.
            pavOverlayViewModel = PavOverlayViewModel(pavItem, adapter.playerEvents)
            // The receiver is tied to the fragment's lifecycle and registers on the activity,
            // using the adapter as the target for the PAV events it receives.
            pavEventsReceiver = PavEventsReceiver(lifecycle, activity, adapter, IntentFilterFactory())
        }
        // commitNow adds the fragment and creates its view before returning.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling runs what the fragment posted to the main looper while it started, so the initial
        // visibilities are settled.
        shadowOf(Looper.getMainLooper()).idle()

        val root = fragment.requireView() as ViewGroup
        // The first TextView and the first ProgressBar directly under the root are taken, so
        // adding another TextView ahead of the title would make this lookup pick the wrong view.
        val title = (0 until root.childCount).map { root.getChildAt(it) }.first { it is TextView } as TextView
        val loading = (0 until root.childCount).map { root.getChildAt(it) }.first { it is ProgressBar }
        assertEquals(View.VISIBLE, loading.visibility)
        assertEquals(View.GONE, title.visibility)

        // setPackage limits the broadcast to this app's package.
        activity.sendBroadcast(
            Intent(PAV_EVENT_HAPPENED).setPackage(activity.packageName)
                .putPavEvent(PavEvent.ContentStartedEvent(1.5, 3, 0, 1, false))
        )
        // The broadcast is delivered through the main looper, so the looper is idled before the
        // views are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, loading.visibility)
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("Blaze", title.text.toString())
    }
}
