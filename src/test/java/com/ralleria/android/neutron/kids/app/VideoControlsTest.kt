/*
 * Drives the real app to the home screen's featured video and checks the player screen on it.
 * playFeaturedVideo authorizes the group, launches the app, taps the tile and waits until the
 * engine holds a new player for the expected stream. It keeps that player's id in a field that the
 * end-of-content test needs. The first test checks that the controls show, draw and toggle on
 * taps. The second sends the engine's end-of-content event and expects the related feed's next
 * episode in the same screen.
 */
package com.ralleria.android.neutron.kids.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.galsavio.android.uvp.player.core.util.Util
import com.galsavio.android.uvp.player.dao.UVPEvent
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
 * The player's controls and continuous play, from the started app, against the feed folder that ships in stubs/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
class VideoControlsTest {

    /**
     * Assigned only inside playFeaturedVideo, so tearDown checks isInitialized before stopping it.
     */
    private lateinit var run: AppRun

    @After
    fun tearDown() {
        // Stops the servers even when a test fails before or after the run was made.
        if (::run.isInitialized) run.stop()
    }

    /** The engine's players (by id) and the stream each was handed. */
    private fun enginePlayers(): Map<String, String?> = AppRun.engineVideos().mapValues { it.value.contentUri }

    /** The engine's player of the video screen. */
    private var player: String? = null

    /** Opens the home screen's featured video (its group authorized) and waits until the engine has its stream. */
    private fun playFeaturedVideo(): VideoActivity {
        // The engine's players are read from AppRun's companion, so ids present before this run
        // are noted and left out of the search below.
        val earlier = enginePlayers().keys
        run = AppRun(File("stubs/localservers/feed"))
        run.authServer.authorize("kids")
        run.launch()
        // The first followed screen is the home screen; its featured tile opens the next activity.
        run.tapFeaturedVideo(run.follow()!!)
        val video = run.follow() as VideoActivity
        assertTrue(run.await(20_000) {
            // Keeps the first player made in this run that was handed STREAM; the wait ends once
            // one exists.
            player = enginePlayers().filterKeys { it !in earlier }.filterValues { it == STREAM }.keys.firstOrNull()
            player != null
        })
        return video
    }

    private fun title(video: VideoActivity) = video.findViewById<TextView>(R.id.title).text.toString()

    @Test
    fun theControlsShowAndDrawOverThePlayingVideoAndATapTogglesThem() {
        val video = playFeaturedVideo()
        assertTrue(run.await {
            // All four control views must be shown at once before the wait succeeds.
            listOf(R.id.upper_controls_root, R.id.lower_controls_root, R.id.controls_play_pause, R.id.controls_progress_bar)
                .all { video.findViewById<View>(it).isShown }
        })
        assertEquals("Puppy Rescue", title(video))
        // the screen draws with its controls (the seek bar draws its track and segment markers)
        val root = video.window.decorView
        // Bitmap.createBitmap rejects a zero width or height, so this also checks the window was
        // laid out. The test passes if drawing throws nothing.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        // a tap on the middle of the video hides the controls, another shows them again
        val lower = video.findViewById<View>(R.id.lower_controls_root)
        // A lone ACTION_DOWN at the window's centre, with no ACTION_UP after it, is what each
        // toggle is given.
        fun tap() = root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, root.width / 2f, root.height / 2f, 0))
        tap()
        // Shown again only after the second tap, so the two taps must alternate the state.
        assertTrue(run.await { !lower.isShown })
        tap()
        assertTrue(run.await { lower.isShown })
    }

    @Test
    fun whenTheEngineEndsTheVideoTheNextOfTheRelatedFeedPlays() {
        val video = playFeaturedVideo()
        // the engine reports the end of the content, as its player does once the stream has played out
        Util.sendEventNotification(UVPEvent(player!!, UVPEvent.EVENT_CONTENT, UVPEvent.EVENT_SUB_END))
        // the related feed's next item (the series' episode) plays in the same screen
        assertTrue(run.await(20_000) { enginePlayers()[player!!] == NEXT_STREAM })
        assertTrue(run.await { title(video) == "Puppy Rescue: The Bridge" })
        // The screen must stay open after the first video ends.
        assertTrue(!video.isFinishing)
    }

    private companion object {
        /**
         * Stream addresses served by the local feed server from the shipped stub folder.
         */
        const val STREAM = "http://127.0.0.1:18765/media/puppy-rescue/master.m3u8"
        const val NEXT_STREAM = "http://127.0.0.1:18765/media/puppy-rescue-bridge/master.m3u8"
    }
}
