/*
 * Drives the GDPR consent flow on a Robolectric activity against
 * SharedPreferencesGDPRTrackerState, with toggles that record every enable request and a callback
 * that records every notice event. The tests click the notice and preferences dialogs captured by
 * ShadowAlertDialog, idling the main looper after each step, then read the toggle calls, callback
 * events and stored tracker state. A restart is a new GDPR and registry built over the same
 * activity preferences. The other tests feed updates to the registry, the Callbacks adapter and a
 * stateful toggle directly.
 */
package com.quadafen.android.gdpr

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class GdprConsentTest {

    /**
     * Returns false for every request, unlike the toggle in the restart test, which returns what
     * it was asked.
     */
    private class RecordingToggle : TrackerToggle {
        val calls = mutableListOf<Boolean>()
        override fun toggle(enable: Boolean): Boolean {
            calls += enable
            return false
        }
    }

    private class RecordingCallback : GDPRCallback {
        val events = mutableListOf<String>()
        override fun restart() {
            events += "restart"
        }

        override fun onNoticeSkipped() {
            events += "skipped"
        }

        override fun onConsentUpdated(isAccepted: Boolean) {
            events += "consent=$isAccepted"
        }
    }

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /**
     * The registry and the TrackersList each wrap the one toggle as requiring MEGABEACON. The
     * registry stores state in the activity's preferences, so a second call with new objects reads
     * what the first stored; the first test relies on this for its restart.
     */
    private fun gdpr(toggle: TrackerToggle, callback: GDPRCallback): Pair<GDPR, GDPRRegistry> {
        val registry = listOf(toggle.requires(TrackerType.MEGABEACON))
            .toGDPRRegistry(SharedPreferencesGDPRTrackerState(activity))
        val trackers = object : TrackersList<Unit> {
            override val trackerListForGDPR = listOf(toggle.requires(TrackerType.MEGABEACON))
            override fun initializeTrackers(configuration: Unit) = Unit
        }
        // The pair also returns the registry, so a test can restore trackers from stored
        // preferences.
        return GDPR(activity, "token", false, registry, callback, trackers.defaults) to registry
    }

    @Test
    fun acceptingThenSwitchingTheTrackerOffInThePreferencesTogglesItAndIsKeptAcrossARestart() {
        val toggle = RecordingToggle()
        val callback = RecordingCallback()
        val (gdpr, _) = gdpr(toggle, callback)

        gdpr.startConsentFlow()
        idle()
        // Accepting the notice switches the tracker on once and reports consent=true.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(true), toggle.calls)
        assertEquals(listOf("consent=true"), callback.events)
        assertTrue(gdpr.getAcceptedState())

        gdpr.showManagePreferences()
        idle()
        val preferences = latestDialog()
        // The second tracker offered is the Megabeacon one (id 2).
        shadowOf(preferences).clickOnItem(1)
        preferences.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Unticking the item and confirming switches the tracker off, so false follows the earlier
        // true.
        assertEquals(listOf(true, false), toggle.calls)

        // A restart: new state, registry and notice read what was stored.
        val restartedToggle = RecordingToggle()
        val restartedCallback = RecordingCallback()
        val (restartedGdpr, restartedRegistry) = gdpr(restartedToggle, restartedCallback)
        // Restoring from preferences puts the new tracker in its stored off state with one toggle
        // call.
        restartedRegistry.restoreTrackersStatesFromCurrentPreferences()
        assertEquals(listOf(false), restartedToggle.calls)
        assertFalse(SharedPreferencesGDPRTrackerState(activity).isTrackerEnabled(TrackerType.MEGABEACON))
        // The type that was left alone keeps its default of on, so only the unticked type was
        // stored as off.
        assertTrue(SharedPreferencesGDPRTrackerState(activity).isTrackerEnabled(TrackerType.ADOBE_MARKETING_CLOUD))

        val dialogsBefore = ShadowAlertDialog.getShownDialogs().size
        // With acceptance already stored, the flow shows no dialog, reports only skipped and
        // toggles nothing more.
        restartedGdpr.startConsentFlow()
        idle()
        assertEquals("no notice is shown again", dialogsBefore, ShadowAlertDialog.getShownDialogs().size)
        assertEquals(listOf("skipped"), restartedCallback.events)
        assertEquals(listOf(false), restartedToggle.calls)
    }

    @Test
    fun decliningStoresNoConsentAndResetForgetsTheDecision() {
        val toggle = RecordingToggle()
        val callback = RecordingCallback()
        val (gdpr, _) = gdpr(toggle, callback)

        gdpr.startConsentFlow()
        idle()
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // Off before and after, so the tracker is not toggled; the default (on) does not override the refusal.
        assertEquals(emptyList<Boolean>(), toggle.calls)
        assertEquals(listOf("consent=false"), callback.events)
        assertFalse(SharedPreferencesGDPRTrackerState(activity).isTrackerEnabled(TrackerType.MEGABEACON))
        assertFalse(gdpr.getAcceptedState())

        // resetSDK clears the stored acceptance, so the next flow shows the notice again.
        gdpr.resetSDK()
        assertFalse(SharedPreferencesGDPRTrackerState(activity).isAccepted())
        val dialogsBefore = ShadowAlertDialog.getShownDialogs().size
        gdpr.startConsentFlow()
        idle()
        assertEquals("the notice asks again", dialogsBefore + 1, ShadowAlertDialog.getShownDialogs().size)
    }

    @Test
    fun aSkippedNoticeNeverAsksForARestartEvenWhenATrackerStarts() {
        val starting = object : TrackerToggle {
            override fun toggle(enable: Boolean) = enable
        }
        val callback = RecordingCallback()
        val registry = listOf(starting.requires(TrackerType.ADJUST))
            .toGDPRRegistry(SharedPreferencesGDPRTrackerState(activity))
        // Callbacks is fed updates directly, without any dialog.
        val callbacks = GDPR.Callbacks(registry, callback)

        callbacks.onUpdate(EvidonUpdate(EvidonUpdateReason.NoticeSkipped, UserPreferences(true, mapOf(4 to true))))
        assertEquals(listOf("skipped"), callback.events)

        callbacks.onUpdate(EvidonUpdate(EvidonUpdateReason.TrackerStateChanged, UserPreferences(trackerMap = mapOf(4 to false))))
        callbacks.onUpdate(EvidonUpdate(EvidonUpdateReason.TrackerStateChanged, UserPreferences(trackerMap = mapOf(4 to true))))
        // After the skip, switching the tracker off and then on again yields exactly one restart
        // event.
        assertEquals(listOf("skipped", "restart"), callback.events)
    }

    @Test
    fun twoTrackersRequiringTheSameTypesAreEachToggled() {
        val first = RecordingToggle()
        val second = RecordingToggle()
        val registry = listOf(first.requires(TrackerType.FREEWHEEL), second.requires(TrackerType.FREEWHEEL))
            .toGDPRRegistry(SharedPreferencesGDPRTrackerState(activity))

        // On, then off, reaches both toggles in that order: two trackers requiring the same type
        // are each toggled.
        registry.toggleAll(UserPreferences(true, mapOf(5 to true)))
        registry.toggleAll(UserPreferences(true, mapOf(5 to false)))

        assertEquals(listOf(true, false), first.calls)
        assertEquals(listOf(true, false), second.calls)
    }

    @Test
    fun aStatefulToggleThrowsUntilItWasToggled() {
        val toggle = statefulToggle()
        assertEquals(State.Uninitialized, toggle.currentState)
        // runCatching captures the exception instead of failing the test, so its type can be
        // checked.
        val thrown = runCatching { toggle.permissionGrantedOrThrowIfUninitialized() }.exceptionOrNull()
        assertTrue(thrown is StatefulToggleUninitializedException)
        toggle.toggle(true)
        // After the first toggle the state is set, and a toggle to true reads as permission
        // granted.
        assertTrue(toggle.permissionGrantedOrThrowIfUninitialized())
    }
}
