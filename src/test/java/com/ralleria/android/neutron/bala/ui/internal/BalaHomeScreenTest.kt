/*
 * Drives the whole app through AppRun with a copied feed whose app configuration gains
 * balaLatestUpdatedTimeStamp 2000, so a first launch has documents to accept. The agreement panel
 * is found on the home activity by its fragment tag. After its close button is clicked the panel
 * goes away. A second start within the same test then reaches home without the panel.
 */
package com.ralleria.android.neutron.bala.ui.internal

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.bala.ui.R
import com.ralleria.android.neutron.kids.app.AppRun
import com.ralleria.android.neutron.kids.app.NogginApplication
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The legal agreement (Bala) as the started app shows it: the feed's app configuration announces
 * documents, so the home screen of a first launch shows the agreement panel; once it is accepted,
 * the next start of the app reaches the home screen without it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class BalaHomeScreenTest {

    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var run: AppRun

    /**
     * Each test must assign run before this runs, since reading an unset lateinit throws.
     */
    @After
    fun tearDown() = run.stop()

    /**
     * Returns null when no fragment has this tag, which is how the test tells that the panel is
     * absent.
     */
    private fun FragmentActivity.panel() = supportFragmentManager.findFragmentByTag("bala_screen") as BalaFrameFragment?

    private fun startToHome(): FragmentActivity {
        run.launch()
        return run.follow() as NogginMainActivity
    }

    @Test
    fun `the home screen shows the agreement panel until it is accepted, and not after`() {
        val feed = AppRun.feedCopy(temp.newFolder("feed"), "\"pageSize\": 20," to "\"pageSize\": 20, \"balaLatestUpdatedTimeStamp\": 2000,")
        run = AppRun(feed)

        val home = startToHome()
        // The fragment can exist before its view does, so the wait is for the view and not just
        // for the fragment.
        assertTrue(run.await { home.panel()?.view != null })
        val panel = home.panel()!!.requireView()
        assertEquals(home.getString(R.string.bala_frame_title), panel.findViewById<TextView>(R.id.bala_frame_title).text.toString())

        panel.findViewById<View>(R.id.bala_frame_close_button).performClick()
        assertTrue(run.await { home.panel() == null })

        val next = startToHome()
        // Here the wait is expected to run out: false means no panel appeared within the 3_000
        // limit.
        assertFalse(run.await(3_000) { next.panel() != null })
    }
}
