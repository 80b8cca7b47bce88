/*
 * Puts an animation button with no images or resources at the head of the feed's animation buttons
 * and gives pav-1 its assets. Tapping pav-1 on home must bring the tile to the downloaded badge
 * with its progress hidden. Three more taps must each open the play-along player, and each player
 * is closed through leave before the next tap, so follow sees a new start every time.
 */
package com.ralleria.android.neutron.kids.app

import androidx.databinding.DataBindingUtil
import com.ralleria.android.neutron.contentblocks.R
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerVideoGameTileBinding
import com.ralleria.android.neutron.pav.internal.ui.NeutronPlayalongActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * A play-along downloaded from the started app's home screen, behind an animation button that has no file to fetch,
 * then opened from its tile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class PlayAlongDownloadTest {

    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var run: AppRun

    @After
    fun tearDown() {
        if (::run.isInitialized) run.stop()
    }

    @Test
    fun aPlayAlongDownloadsPastAButtonWithoutFilesAndItsTileOpensThePlayerEachTime() {
        val feed = AppRun.feedCopy(temp.newFolder("feed"))
        // a button with neither package nor images, listed first; the play-along's assets: a zip and its manifest
        File(feed, "feeds/animation-buttons").apply { writeText(readText().replace(""""data": [""", """"data": [{"id": "anim-0", "title": "Still", "images": [], "resources": {}},""")) }
        AppRun.playAlongAssets(feed)
        run = AppRun(feed)
        run.authServer.authorize("kids")
        run.launch()
        val home = run.follow()!!

        // tapped, it downloads: the tile shows the downloaded badge, its progress bar hidden; then each tap opens the player
        val tile = DataBindingUtil.getBinding<ContentblocksContainerVideoGameTileBinding>(run.tapTile(home, "pav-1"))!!.viewModel!!
        // Waits up to 20 s for both the downloaded badge and the hidden progress bar.
        assertTrue(run.await(20_000) { tile.badgeIcon == R.drawable.contentblocks_container_ic_downloaded && !tile.progressVisible })
        repeat(3) {
            run.tapTile(home, "pav-1")
            val player = run.follow()
            assertTrue(player is NeutronPlayalongActivity)
            // The player is paused, stopped and destroyed, so the next tap starts a new player on
            // top of home.
            run.leave(player!!)
        }
    }
}
