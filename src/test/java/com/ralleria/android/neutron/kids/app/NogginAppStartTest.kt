/*
 * Starts the app from its launcher through AppRun and checks start-up. It covers the home tiles,
 * each feed item listed once, an update entry with no address, and recovery once the feed host
 * comes back after being down. Each test gets a fresh AppRun, and the test that changes the feed
 * stops the default run and builds another over a copied folder.
 */
package com.ralleria.android.neutron.kids.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralleria.android.neutron.core.ui.splash.SplashActivity
import com.ralleria.android.neutron.kids.library.R
import com.ralleria.android.neutron.contentblocks.R as ContentBlocksR
import com.ralleria.android.neutron.kids.library.internal.home.NogginMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The app started from its launcher, under its own Application and Dagger component, against the
 * feed folder that ships in stubs/ and the local auth server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class NogginAppStartTest {

    @get:Rule
    val temp = TemporaryFolder()

    /**
     * This is a var because one test replaces it with a run over a changed feed copy.
     */
    private var run = AppRun(File("stubs/localservers/feed"))

    @After
    fun tearDown() = run.stop()

    @Test
    fun launcherReachesTheHomeScreenWithTheFeedTiles() {
        assertTrue(run.launch() is SplashActivity)

        val home = run.follow()
        assertTrue(home is NogginMainActivity)
        // the featured module's video, series and game tiles (the feed's images are absent)
        val list = home!!.findViewById<RecyclerView>(ContentBlocksR.id.recycler_view)
        // Waits up to 10 s for the first video tile.
        assertTrue(run.await { list.findViewById<View>(ContentBlocksR.id.videoTileIcon) != null })
        assertTrue(list.findViewById<View>(ContentBlocksR.id.gameTileIcon) != null)
        // At least three items means the featured module's video, series and game are all there.
        assertTrue(list.adapter!!.itemCount >= 3)
    }

    @Test
    fun homeShowsEachFeedItemOnce() {
        run.launch()
        // the featured module's items, then the other module's (the episode by its mgid)
        assertEquals(listOf("video-1", "series-1", "game-1", "pav-1", "ebook-1", "mgid:arc:episode:kids:puppy-rescue-bridge", "anim-1", "anim-2"),
            run.listedTiles(run.follow()!!))
    }

    @Test
    fun anAppUpdateWithoutAnAddressStillLeadsToTheHomeScreen() {
        // The feed server's port is fixed, so the first run's server must stop before the second
        // one starts.
        run.stop()
        // Inserts an appUpdate entry with forcedUpdate false and no address right after pageSize.
        run = AppRun(AppRun.feedCopy(temp.newFolder("feed"), "\"pageSize\": 20," to "\"pageSize\": 20, \"appUpdate\": {\"forcedUpdate\": false},"))

        run.launch()

        assertTrue(run.follow() is NogginMainActivity)
    }

    @Test
    fun withTheFeedServerDownTheSplashShowsNoConnectionUntilTheFeedHostIsBack() {
        // The server is stopped before launch, so start-up finds the feed host unreachable.
        run.feedServer.stop()
        val splash = run.launch()

        // the feed host is unreachable: the no-connection overlay shows (over the start-up error, or in its place)
        val offline = splash.getString(R.string.error_dialog_offline_without_pav_title)
        assertTrue(run.await(20_000) { AppRun.texts(splash).contains(offline) })
        // No activity may start within 1 s while the app is offline.
        assertNull(run.follow(1_000))

        // the host is back: the overlay hides and recovers the error, which runs the start-up again
        run.feedServer.start()
        assertTrue(run.follow(30_000) is NogginMainActivity)
        // screens holds the splash and then home, which shows that no other activity started in
        // between.
        assertEquals(listOf(splash), run.screens.dropLast(1))
    }
}
