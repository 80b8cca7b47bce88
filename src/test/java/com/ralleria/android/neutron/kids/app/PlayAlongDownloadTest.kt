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
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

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
        val url = "http://127.0.0.1:18765/pav"
        // a button with neither package nor images, listed first; the play-along's assets: a zip and its manifest
        File(feed, "feeds/animation-buttons").apply { writeText(readText().replace(""""data": [""", """"data": [{"id": "anim-0", "title": "Still", "images": [], "resources": {}},""")) }
        File(feed, "feeds/modules/more").apply { writeText(readText().replace(""""title": "Sing Along",""", """"title": "Sing Along", "assetsUrl": "$url/assets",""")) }
        val zip = File(feed, "pav/sing.zip").apply { parentFile.mkdirs() }
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("Sing/pav.json")); it.write("{}".toByteArray()) }
        File(feed, "pav/manifest.json").writeText("""{"assets": [{"filename": "sing.zip", "size": ${zip.length()}, "hash": ""}], "segments": []}""")
        File(feed, "pav/assets").writeText("""{"assets": [{"src": "$url/sing.zip", "type": "zip"}], "assetManifestUrl": "$url/manifest.json"}""")
        run = AppRun(feed)
        run.authServer.authorize("kids")
        run.launch()
        val home = run.follow()!!

        // tapped, it downloads: the tile shows the downloaded badge, its progress bar hidden; then each tap opens the player
        val tile = DataBindingUtil.getBinding<ContentblocksContainerVideoGameTileBinding>(run.tapTile(home, "pav-1"))!!.viewModel!!
        assertTrue(run.await(20_000) { tile.badgeIcon == R.drawable.contentblocks_container_ic_downloaded && !tile.progressVisible })
        repeat(3) {
            run.tapTile(home, "pav-1")
            val player = run.follow()
            assertTrue(player is NeutronPlayalongActivity)
            run.leave(player!!)
        }
    }
}
