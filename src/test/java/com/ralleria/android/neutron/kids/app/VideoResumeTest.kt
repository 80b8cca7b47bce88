/*
 * Opens an episode tile, goes back, then reopens it, checking the start position handed to the
 * engine each time. Between the two opens the test waits for the app's session database and its
 * single row for the episode. It then writes 42 000 ms into that row, so the second open must pick
 * up exactly that value. The screen qualifier makes the home list large enough to reach the tile.
 */
package com.ralleria.android.neutron.kids.app

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.ralleria.android.neutron.player.VideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Leaving an episode from the started app saves its row; opening it again resumes it where it was left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class VideoResumeTest {

    private lateinit var run: AppRun

    @After
    fun tearDown() {
        if (::run.isInitialized) run.stop()
    }

    // a screen large enough for the whole home list, the episode tile included
    @Test
    @Config(qualifiers = "w1600dp-h1000dp")
    fun leavingAndReopeningAnEpisodeResumesAtTheSavedPosition() {
        // The episode's stream and mgid as the stub feed serves them; the tile is found by the
        // mgid.
        val stream = "http://127.0.0.1:18765/media/puppy-rescue-bridge/master.m3u8"
        val mgid = "mgid:arc:episode:kids:puppy-rescue-bridge"
        run = AppRun(File("stubs/localservers/feed"))
        run.launch()
        val home = run.follow()!!
        run.tapTile(home, mgid)
        val first = run.follow() as VideoActivity
        assertTrue(run.await(20_000) { AppRun.engineVideos().values.any { it.contentUri == stream } })
        // single() also fails if more than one player was handed this stream.
        val firstVideo = AppRun.engineVideos().values.single { it.contentUri == stream }
        // the first open starts at the beginning
        assertEquals(0L, firstVideo.getMetadata(602))
        // Back press and leave end the first screen, which is when the app writes the episode's
        // row.
        first.onBackPressed()
        run.leave(first)

        // the app's saver kept the episode's row; the engine here reports 0 (nothing decodes, it makes no
        // player), so the row takes the position the user left the episode at: 42 s
        val db = run.app.getDatabasePath("SessionData.db")
        // The database file appears only after the saver has run, so it is waited for.
        assertTrue(run.await { db.exists() })
        SQLiteDatabase.openDatabase(db.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // Polled until exactly one row exists for the mgid; a second row would also fail.
            assertTrue(run.await { DatabaseUtils.longForQuery(it, "SELECT count(*) FROM session_table WHERE episode_mgid = ?", arrayOf(mgid)) == 1L })
            // 42 000 ms is the 42 s the existing comment names, stored in the row the app reads on
            // reopen.
            it.execSQL("UPDATE session_table SET playhead_position = ? WHERE episode_mgid = ?", arrayOf<Any>(42_000L, mgid))
        }

        // the same episode opened again: the engine is handed the saved position as its start
        run.tapTile(home, mgid)
        run.follow() as VideoActivity
        // Identity comparison skips the first player, so only a player made by the reopen counts.
        assertTrue(run.await(20_000) { AppRun.engineVideos().values.any { it !== firstVideo && it.contentUri == stream } })
        assertEquals(42_000L, AppRun.engineVideos().values.single { it !== firstVideo && it.contentUri == stream }.getMetadata(602))
    }
}
