package com.ralleria.android.neutron.kids.app

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.view.View
import com.ralleria.android.neutron.player.VideoActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * A video watched from the started app, against the feed folder that ships in stubs/ and the local auth server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class VideoPlaybackTest {

    private lateinit var run: AppRun

    private fun start(feed: File = File("stubs/localservers/feed")) = AppRun(feed).also { run = it }

    @After
    fun tearDown() {
        if (::run.isInitialized) run.stop()
    }

    @Test
    fun tappingTheVideoTileHandsTheEngineTheFeedStreamAfterAMediaToken() {
        start()
        // the featured video needs a subscription: the app's group gets one
        run.authServer.authorize("kids")
        run.launch()
        run.tapFeaturedVideo(run.follow()!!)

        val video = run.follow() as VideoActivity
        val stream = "http://127.0.0.1:18765/media/puppy-rescue/master.m3u8"
        assertTrue(run.await(20_000) { AppRun.engineVideos().values.any { it.contentUri == stream } })
        // the related tray shows the feed's related videos
        assertTrue(run.await { video.findViewById<View>(R.id.related_item) != null })
        assertTrue(run.authServer.received.any { it.path == "mediaToken" && it.body.contains("\"id\":\"puppy-rescue\"") })
    }

    // a screen large enough for the whole home list, the episode tile included
    @Test
    @Config(qualifiers = "w1600dp-h1000dp")
    fun leavingAnEpisodeSavesItsPlayhead() {
        val stream = "http://127.0.0.1:18765/media/puppy-rescue-bridge/master.m3u8"
        val mgid = "mgid:arc:episode:kids:puppy-rescue-bridge"
        start()
        run.launch()
        val home = run.follow()!!
        run.tapTile(home, mgid)
        val video = run.follow() as VideoActivity
        assertTrue(run.await(20_000) { AppRun.engineVideos().values.any { it.contentUri == stream } })
        video.onBackPressed()
        run.leave(video)
        // the app's saver kept the episode's playhead (the engine reports 0 here: nothing decodes, it makes no player)
        val db = run.app.getDatabasePath("SessionData.db")
        assertTrue(run.await { db.exists() })
        SQLiteDatabase.openDatabase(db.path, null, SQLiteDatabase.OPEN_READONLY).use {
            assertTrue(run.await { DatabaseUtils.longForQuery(it, "SELECT count(*) FROM session_table WHERE episode_mgid = ?", arrayOf(mgid)) == 1L })
        }
    }
}
