/*
 * Builds detectors over a shared lifecycle provider and a refresher that counts refreshAll calls.
 * Each detector is given a fixed answer for whether initialization completed. Steps run in order:
 * no activity yet, then an activity created with initialization complete, then the same with it
 * incomplete. Only the last step may refresh, so the count goes from 0 to 1.
 */
package com.ralleria.android.neutron.kids.library.internal.offline

import android.app.Activity
import android.app.Application
import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider
import com.ralleria.android.neutron.modulesapi.core.DependencyRefresher
import com.ralleria.android.neutron.modulesapi.core.splash.init.InitCompleteForCurrentVersionStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Entering the splash again drops the app-wide objects only when this process already showed a
 * screen without a completed initialization (it ran offline).
 */
@RunWith(RobolectricTestRunner::class)
class OfflineModeDependencyRefreshDetectorTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Counts refreshAll calls across every detector in the test.
     */
    private var refreshes = 0
    private val refresher = object : DependencyRefresher {
        override fun refreshAll() {
            refreshes++
        }
    }

    /**
     * Each detector gets a storage that always gives the same answer.
     */
    private fun detector(lifecycleEvents: ComponentLifecycleEventsProvider, initComplete: Boolean) =
        OfflineModeDependencyRefreshDetector(lifecycleEvents, refresher, object : InitCompleteForCurrentVersionStorage {
            override fun hasCompleteInitialization() = initComplete
        })

    @Test
    fun refreshesOnlyAfterAScreenWasShownWithoutCompletedInitialization() {
        // Set up before any activity is created, so the activity built below is seen by it.
        val lifecycleEvents = ComponentLifecycleEventsProvider(app).apply { init() }

        detector(lifecycleEvents, initComplete = false).detect()
        assertEquals("first entry: nothing was built from an offline start", 0, refreshes)

        // Creating an activity is the shown screen that the later detectors look for.
        Robolectric.buildActivity(Activity::class.java).create()
        detector(lifecycleEvents, initComplete = true).detect()
        assertEquals("initialization completed: the objects are current", 0, refreshes)

        // An activity was shown and initialization is not complete: the one case that refreshes.
        detector(lifecycleEvents, initComplete = false).detect()
        assertEquals(1, refreshes)
    }
}
