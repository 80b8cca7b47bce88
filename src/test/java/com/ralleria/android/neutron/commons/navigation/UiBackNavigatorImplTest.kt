/*
 * Checks UiBackNavigatorImpl: back first pops the fragment back stack, and it leaves the activity
 * only when there is nothing to pop. The integer passed to the constructor acts as the system
 * version that the third test varies. Once the fragment manager's state is saved, 25 leaves
 * everything as it was, while 26 finishes the activity.
 */
package com.ralleria.android.neutron.commons.navigation

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UiBackNavigatorImplTest {

    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()
    private val fragmentManager = activity.supportFragmentManager

    private fun pushFragment() {
        // Commits one back-stack entry and runs it at once, so backStackEntryCount is 1 before the
        // navigator runs.
        fragmentManager.beginTransaction().add(Fragment(), "pushed").addToBackStack(null).commit()
        fragmentManager.executePendingTransactions()
    }

    @Test
    fun popsTheBackStackBeforeLeavingTheScreen() {
        pushFragment()
        // Built through the factory, so the check also covers the way the factory wires the
        // navigator.
        val navigator = UiBackNavigatorFactoryImpl(ParentIntentNavigationController()).create(activity)

        navigator.navigateBack()

        assertEquals(0, fragmentManager.backStackEntryCount)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withNothingToPopTheScreenIsLeft() {
        UiBackNavigatorImpl(activity, fragmentManager, 30, ParentIntentNavigationController()).navigateBack()
        // Idled before isFinishing is read, so any work the navigator posted has run.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun afterTheStateIsSavedOldSystemsDoNothingAndNewerOnesLeaveTheScreen() {
        pushFragment()
        // Stopping the activity saves the fragment manager's state, after which back-stack changes
        // are refused.
        controller.pause().stop()
        assertTrue(fragmentManager.isStateSaved)

        UiBackNavigatorImpl(activity, fragmentManager, 25, ParentIntentNavigationController()).navigateBack()
        assertEquals(1, fragmentManager.backStackEntryCount)
        assertFalse(activity.isFinishing)

        UiBackNavigatorImpl(activity, fragmentManager, 26, ParentIntentNavigationController()).navigateBack()
        // The entry survives both calls: once the state is saved, neither version pops it, and
        // only the exit differs.
        assertEquals(1, fragmentManager.backStackEntryCount)
        assertTrue(activity.isFinishing)
    }
}
