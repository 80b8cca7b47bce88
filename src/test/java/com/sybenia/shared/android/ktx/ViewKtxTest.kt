/*
 * Builds a real fragment hierarchy, an activity holding Screen and Screen holding Panel, and then
 * calls replaceChildFragment<Screen> on a view inside Panel. The test checks that the new fragment
 * is attached under Screen rather than under Panel, even though Panel is the nearest fragment to
 * that view.
 */
package com.sybenia.shared.android.ktx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewKtxTest {

    /**
     * Screen's root view is the container that Panel is added into.
     */
    class Screen : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = SCREEN_CONTAINER }
    }

    /**
     * The target container is nested inside Panel's root, so the nearest fragment above it is
     * Panel and not Screen.
     */
    class Panel : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { addView(FrameLayout(context).apply { id = PANEL_CONTAINER }) }
    }

    @Test
    fun aChildFragmentGoesToTheWantedParentTypeAboveTheNearestFragment() {
        // setup() moves the activity to resumed, so fragments added next create their views at
        // once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen()
        // commitNow runs the transaction at once, so Screen's view and container exist before
        // Panel is added to them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val panel = Panel()
        screen.childFragmentManager.beginTransaction().add(SCREEN_CONTAINER, panel).commitNow()
        val added = Fragment()

        // Screen is the parent type wanted here, while Panel sits between the container and
        // Screen.
        panel.requireView().findViewById<ViewGroup>(PANEL_CONTAINER).replaceChildFragment<Screen>(added)
        // Both managers are flushed because the replacement can be queued on either one, and it
        // has to run before the added fragment's parent is read.
        screen.childFragmentManager.executePendingTransactions()
        panel.childFragmentManager.executePendingTransactions()

        assertEquals(screen, added.parentFragment)
    }

    private companion object {
        const val SCREEN_CONTAINER = 0x7f0a7001
        const val PANEL_CONTAINER = 0x7f0a7002
    }
}
