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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * Leaving an episode and opening it again from the started app resumes it where it was left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class VideoResumeTest {

    private lateinit var run: AppRun

    @After
    fun tearDown() {
        if (::run.isInitialized) run.stop()
    }

    /** What the engine was handed to play. */
    private fun engineVideos(): List<VideoPlayer.VideoData> = ObjectStore.getInstance().keys.filter { it.startsWith("UVP.videoData_") }
        .mapNotNull { ObjectStore.getInstance().get(it) as? VideoPlayer.VideoData }

    /** Taps the home screen's video tile of the item [id] (its mgid). */
    private fun tapTile(home: android.app.Activity, id: String) {
        fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())
        fun tile(): View? = views(home.window.decorView).firstOrNull {
            (DataBindingUtil.getBinding<ViewDataBinding>(it) as? ContentblocksContainerVideoTileBinding)?.viewModel?.coreModel?.id == id
        }
        assertTrue(run.await(15_000) {
            tile() != null || false.also {
                views(home.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 200) }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        })
        tile()!!.findViewById<View>(ContentBlocksR.id.innerBox).performClick()
    }

    // a screen large enough for the whole home list, the episode tile included
    @Test
    @Config(qualifiers = "w1600dp-h1000dp")
    fun leavingAndReopeningAnEpisodeResumesAtTheSavedPosition() {
        val stream = "http://127.0.0.1:18765/media/puppy-rescue-bridge/master.m3u8"
        val mgid = "mgid:arc:episode:kids:puppy-rescue-bridge"
        run = AppRun(File("stubs/localservers/feed"))
        run.launch()
        val home = run.follow()!!
        tapTile(home, mgid)
        val first = run.follow() as VideoActivity
        assertTrue(run.await(20_000) { engineVideos().any { it.contentUri == stream } })
        val firstVideo = engineVideos().single { it.contentUri == stream }
        // the first open starts at the beginning
        assertEquals(0L, firstVideo.getMetadata(602))
        first.onBackPressed()
        run.leave(first)

        // the app's saver kept the episode's row; the engine here reports 0 (nothing decodes, it makes no
        // player), so the row takes the position the user left the episode at: 42 s
        val db = run.app.getDatabasePath("SessionData.db")
        assertTrue(run.await { db.exists() })
        SQLiteDatabase.openDatabase(db.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            assertTrue(run.await { DatabaseUtils.longForQuery(it, "SELECT count(*) FROM session_table WHERE episode_mgid = ?", arrayOf(mgid)) == 1L })
            it.execSQL("UPDATE session_table SET playhead_position = ? WHERE episode_mgid = ?", arrayOf<Any>(42_000L, mgid))
        }

        // the same episode opened again: the engine is handed the saved position as its start
        tapTile(home, mgid)
        run.follow() as VideoActivity
        assertTrue(run.await(20_000) { engineVideos().any { it !== firstVideo && it.contentUri == stream } })
        assertEquals(42_000L, engineVideos().single { it !== firstVideo && it.contentUri == stream }.getMetadata(602))
    }
}
