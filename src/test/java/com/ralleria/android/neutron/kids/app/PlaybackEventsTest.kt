/*
 * Points the feed's eventCollector entry at a local collector, plays the home episode and waits
 * for a playerEvent naming that episode among the posted bodies. The larger screen qualifier lets
 * the home list show the episode tile. Teardown stops the run, if one was built, and then the
 * collector.
 */
package com.ralleria.android.neutron.kids.app

import com.ralleria.android.neutron.player.VideoActivity
import localservers.eventscollector.LocalEventsCollector
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The playback events of a video watched from the started app reach the events collector that the app
 * configuration names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class PlaybackEventsTest {

    @get:Rule
    val temp = TemporaryFolder()

    private val collector = LocalEventsCollector(0)
    private lateinit var run: AppRun

    @After
    fun tearDown() {
        if (::run.isInitialized) run.stop()
        collector.stop()
    }

    // a screen large enough for the whole home list, the episode tile included
    @Test
    @Config(qualifiers = "w1600dp-h1000dp")
    fun playingAnEpisodeSendsItsPlaybackEventsToTheCollector() {
        val mgid = "mgid:arc:episode:kids:puppy-rescue-bridge"
        // This stream is served at the feed server's address, and the engine must be handed it.
        val stream = "http://127.0.0.1:18765/media/puppy-rescue-bridge/master.m3u8"
        // Replaces the null eventCollector entry with one whose mainUrl is the collector's url.
        val feed = AppRun.feedCopy(temp.newFolder("feed"), "\"eventCollector\": null" to
            """"eventCollector": {"brand": "kids", "appName": "Kids", "mainUrl": "${collector.url()}/", "videoHeartbeatInterval": 5, "deletePathsFromEvent": []}""")
        run = AppRun(feed)
        run.launch()
        val home = run.follow()!!
        run.tapTile(home, mgid)
        assertTrue(run.follow() is VideoActivity)
        // The engine's video data for this stream shows that playback began.
        assertTrue(run.await(20_000) { AppRun.engineVideos().values.any { it.contentUri == stream } })
        // the player's start, posted in a bulk of event packages (at most one post a second)
        fun playerEvents() = collector.bodies().flatMap { body ->
            val packages = JSONObject(body).getJSONArray("eventPackageList")
            (0 until packages.length()).map { packages.getJSONObject(it).getJSONObject("event") }
        }.filter { it.getString("eventType") == "playerEvent" }
        // Waits up to 15 s, since events are posted in bulks.
        assertTrue(run.await(15_000) { playerEvents().any { it.getJSONObject("contentData").getString("id") == mgid } })
    }
}
