/*
 * Downloads a play-along from home, then stops the feed server and follows the no-connection
 * dialog's positive button to the offline list. That list must show the download exactly once. The
 * feed is a copy with pav-1's assets added, and the auth server authorizes "kids" before launch.
 */
package com.ralleria.android.neutron.kids.app

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.kids.library.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The offline list (the no-connection dialog's way to the downloaded play-alongs), from the started app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class OfflineListTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var run: AppRun

    @After
    fun tearDown() {
        // run stays unset if building the feed or the AppRun threw, so only a run that was built
        // gets stopped.
        if (::run.isInitialized) run.stop()
    }

    @Test
    fun theOfflineListShowsEachDownloadOnce() {
        // the feed's play-along gets its assets: a zip and its manifest
        val feed = AppRun.feedCopy(folder.newFolder("feed"))
        AppRun.playAlongAssets(feed)
        run = AppRun(feed)
        run.authServer.authorize("kids")
        run.launch()
        val home = run.follow()!!
        run.tapTile(home, "pav-1")
        // The unzipped folder under filesDir shows that both the download and the unzip finished.
        assertTrue(run.await(30_000) { File(run.app.filesDir, "pav-1/unzipped").exists() })

        // the connection goes: the no-connection dialog offers the downloaded play-alongs
        run.feedServer.stop()
        // Finds the overlay's positive button, but only while it is shown; before the dialog is up
        // this returns null.
        fun go() = ((home as FragmentActivity).supportFragmentManager.findFragmentByTag("NoConnectionOverlay") as? DialogFragment)
            ?.dialog?.findViewById<View>(R.id.dialog_positive_button)?.takeIf { it.isShown }
        assertTrue(run.await(30_000) { go() != null })
        go()!!.performClick()
        // follow picks up the screen that the button opens.
        assertEquals(listOf("pav-1"), run.listedTiles(run.follow()!!))
    }
}
