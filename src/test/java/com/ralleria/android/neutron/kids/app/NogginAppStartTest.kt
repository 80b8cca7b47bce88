package com.ralleria.android.neutron.kids.app

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ralleria.android.neutron.core.ui.splash.SplashActivity
import com.ralleria.android.neutron.kids.library.R
import com.ralleria.android.neutron.contentblocks.R as ContentBlocksR
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app started from its launcher, under its own Application and Dagger component, against the
 * feed folder that ships in stubs/ and the local auth server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class NogginAppStartTest {

    private val run = AppRun(File("stubs/localservers/feed"))

    @After
    fun tearDown() = run.stop()

    @Test
    fun launcherReachesTheHomeScreenWithTheFeedTiles() {
        assertTrue(run.launch() is SplashActivity)

        val home = run.follow()
        assertTrue(home is NogginMainActivity)
        // the featured module's video, series and game tiles (the feed's images are absent)
        val list = home!!.findViewById<RecyclerView>(ContentBlocksR.id.recycler_view)
        assertTrue(run.await { list.findViewById<View>(ContentBlocksR.id.videoTileIcon) != null })
        assertTrue(list.findViewById<View>(ContentBlocksR.id.gameTileIcon) != null)
        assertTrue(list.adapter!!.itemCount >= 3)
    }

    @Test
    fun withTheFeedServerDownTheSplashShowsTheStartupError() {
        run.feedServer.stop()
        val splash = run.launch()

        assertTrue(run.await { errorDialog() != null })
        assertTrue(AppRun.texts(splash).contains(splash.getString(R.string.generic_error_dialog_title)))
        assertNull(run.follow(2_000))
        assertEquals(listOf(splash), run.screens)
    }

    /** The splash screen's start-up error dialog. */
    private fun errorDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }
}
