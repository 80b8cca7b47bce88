package com.ralleria.android.neutron.kids.app

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galsavio.android.uvp.player.core.VideoPlayer
import com.galsavio.android.uvp.player.core.util.ObjectStore
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerVideoTileBinding
import com.ralleria.android.neutron.contentblocks.R as ContentBlocksR
import com.ralleria.android.neutron.player.VideoActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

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

    /** What the engine was handed to play. */
    private fun engineVideos(): List<VideoPlayer.VideoData> = ObjectStore.getInstance().keys.filter { it.startsWith("UVP.videoData_") }
        .mapNotNull { ObjectStore.getInstance().get(it) as? VideoPlayer.VideoData }

    /** The stream addresses the engine was handed to play. */
    private fun engineStreams(): List<String?> = engineVideos().map { it.contentUri }

    /** Taps the home screen's video tile of the item [id] (its mgid). */
    private fun tapTile(home: android.app.Activity, id: String) {
        fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())
        fun tile(): View? = views(home.window.decorView).firstOrNull {
            (DataBindingUtil.getBinding<ViewDataBinding>(it) as? ContentblocksContainerVideoTileBinding)?.viewModel?.coreModel?.id == id
        }
        // the home list scrolls down, as a user swipes it, until the tile shows
        assertTrue(run.await(15_000) {
            tile() != null || false.also {
                views(home.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 200) }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        })
        tile()!!.findViewById<View>(ContentBlocksR.id.innerBox).performClick()
    }

    @Test
    fun tappingTheVideoTileHandsTheEngineTheFeedStreamAfterAMediaToken() {
        start()
        // the featured video needs a subscription: the app's group gets one
        run.authServer.authorize("kids")
        run.launch()
        val home = run.follow()!!
        val list = home.findViewById<RecyclerView>(ContentBlocksR.id.recycler_view)
        assertTrue(run.await { list.findViewById<View>(ContentBlocksR.id.videoTileIcon) != null })
        (list.findViewById<View>(ContentBlocksR.id.videoTileIcon).parent as View).findViewById<View>(ContentBlocksR.id.innerBox).performClick()

        val video = run.follow() as VideoActivity
        val stream = "http://127.0.0.1:18765/media/puppy-rescue/master.m3u8"
        assertTrue(run.await(20_000) { stream in engineStreams() })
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
        tapTile(home, mgid)
        val video = run.follow() as VideoActivity
        assertTrue(run.await(20_000) { engineVideos().any { it.contentUri == stream } })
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
