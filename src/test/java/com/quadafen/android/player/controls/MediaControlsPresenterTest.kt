/*
 * Drives the media controls the way a viewer sees them, on Robolectric. The fields build a view
 * tree carrying the ids the controls look up, and the binding from newBinding is given that root.
 * The test then plays the player's part by calling the delegates the binding registered on
 * FakePlayer. Because the binding schedules its work on the main looper, each round of callbacks
 * is followed by idle before the views are read. Results come from the views, from FakePlayer's
 * recorded seeks and clicks, and, for the ad markers, from a Canvas that captures the lines the
 * seek bar draws.
 */
package com.quadafen.android.player.controls

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.quadafen.android.player.model.Ad
import com.quadafen.android.player.model.AdPod
import com.quadafen.android.player.model.PlayheadPosition
import com.quadafen.android.player.model.VMNContentItem
import com.quadafen.functional.Optional
import com.quadafen.util.time.TimeInterval
import com.quadafen.util.time.TimePosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URI
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.math.roundToInt

/**
 * The media controls as the viewer uses them: play/pause, the time labels, scrubbing, the ad break
 * markers on the seek bar and the ad countdown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MediaControlsPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val context = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat)
    private val player = FakePlayer()
    /**
     * Every control view is added here; setView hands this root to the binding, which finds the
     * views by id.
     */
    private val root = FrameLayout(context)

    /**
     * Gives the view its id and adds it to root; root must stay declared above these fields, since
     * Kotlin initialises them in order.
     */
    private fun <V : View> add(view: V, id: Int): V = view.also { it.id = id; root.addView(it) }

    private val lower = add(FrameLayout(context), R.id.lower_controls_root)
    private val playPause = add(View(context), R.id.controls_play_pause)
    private val seekBar = add(SegmentedSeekBar(context), R.id.controls_progress_bar)
    private val currentTime = add(TextView(context), R.id.controls_current_time)
    private val remainingTime = add(TextView(context), R.id.controls_remaining_time)
    private val adFrame = add(FrameLayout(context), R.id.controls_ad_controls_root)
    private val adTime = add(TextView(context), R.id.controls_ad_time_remaining)
    private val adCount = add(TextView(context), R.id.controls_ad_count)
    private val learnMore = add(View(context), R.id.controls_ad_learn_more)

    /**
     * Runs every task waiting on the main looper, which is where the binding's scheduler posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Binds the controls to the player holding item, then lets the first frame show. */
    private fun showContent(item: VMNContentItem, showAdMarkers: Boolean = true) {
        player.item = item
        // setView is given the root only after item is set, so the binding finds the content item
        // already there.
        newBinding(player, app, showAdMarkers).setView(Optional.of(root))
        idle()
        // Plays the first frame on a copy of the delegate list, then idles again so the controls
        // redraw with content.
        player.delegates.toList().forEach { it.didRenderFirstFrame(FakeData(item)) }
        idle()
    }

    @Test
    fun playPauseTogglesThePlayerOnceContentShows() {
        val item = FakeItem(VMNContentItem.Type.STITCHED_EPISODE, 600f, 0f)
        player.playing = true
        // 125.4 s shows as "02:05", and the 474.6 s left of a 600 s item shows as "07:54", so both
        // labels drop the fraction of a second.
        player.playhead = PlayheadPosition.absolutePosition(125_400, MILLISECONDS)
        player.item = item
        newBinding(player, app).setView(Optional.of(root))
        idle()

        // before the first frame the controls are empty and ignore the button
        playPause.performClick()
        // The click before the first frame leaves the player playing.
        assertTrue(player.playing)

        player.delegates.toList().forEach { it.didRenderFirstFrame(FakeData(item)) }
        idle()
        assertEquals(View.VISIBLE, lower.visibility)
        assertEquals("02:05", currentTime.text.toString())
        assertEquals("07:54", remainingTime.text.toString())

        // Each click flips the player's play flag.
        playPause.performClick()
        assertFalse(player.playing)
        playPause.performClick()
        assertTrue(player.playing)
    }

    @Test
    fun scrubbingPreviewsTheTimeAndSeeksWhereTheThumbIsLetGo() {
        showContent(FakeItem(VMNContentItem.Type.STITCHED_EPISODE, 120f, 0f))
        // Robolectric's shadow exposes the listener the controls set on the seek bar, so the test
        // can act as the user's finger.
        val listener = shadowOf(seekBar).onSeekBarChangeListener

        listener.onStartTrackingTouch(seekBar)
        // Progress is in milliseconds: 45 500 shows as "00:45" while dragging, and nothing is
        // seeked until the finger lifts.
        seekBar.progress = 45_500
        listener.onProgressChanged(seekBar, 45_500, true)
        assertEquals("00:45", currentTime.text.toString())
        assertTrue(player.seeks.isEmpty())

        listener.onStopTrackingTouch(seekBar)
        // Letting go seeks exactly once, to an absolute position at the thumb.
        val seek = player.seeks.single() as PlayheadPosition.Absolute
        assertEquals(45_500L, seek.getPosition(MILLISECONDS))
    }

    private fun markerXs(): List<Float> {
        // the layout's theme would give the track; the test theme gives none
        if (seekBar.progressDrawable == null) seekBar.progressDrawable = GradientDrawable()
        // Measures and lays out at 1000 by 40 px so the drawable has bounds before draw.
        seekBar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        seekBar.layout(0, 0, 1000, 40)
        val markerColor = ContextCompat.getColor(context, R.color.segment_marker_color)
        val xs = mutableListOf<Float>()
        seekBar.draw(object : Canvas() {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                // Only lines in the marker colour count, recorded by their start x in drawing
                // order.
                if (paint.color == markerColor) xs.add(startX)
                super.drawLine(startX, startY, stopX, stopY, paint)
            }
        })
        return xs
    }

    @Test
    fun adBreakMarkersSitAtSegmentStartsExceptForPlaylists() {
        showContent(FakeItem(VMNContentItem.Type.STITCHED_EPISODE, 120f, 0f, 30f, 90f))

        val xs = markerXs()
        val bounds = seekBar.progressDrawable.bounds
        // Each segment start s lands at the drawable's left edge plus padding plus width times
        // s×1000/max, rounded; with max 119 999 for a 120 s item, 30 s sits just past a quarter of
        // the width.
        val expected = listOf(0f, 30f, 90f).map {
            (bounds.left + seekBar.paddingLeft + (bounds.width() * it * 1000f / seekBar.max).roundToInt()).toFloat()
        }
        assertEquals(expected, xs)
        assertEquals(119_999, seekBar.max)

        // Drops the earlier binding's delegates so only the new binding gets the next first frame.
        player.delegates.clear()
        showContent(FakeItem(VMNContentItem.Type.PLAYLIST, 120f, 0f, 30f, 90f))
        // A playlist gets no markers, even with the same segments.
        assertEquals(emptyList<Float>(), markerXs())

        player.delegates.clear()
        showContent(FakeItem(VMNContentItem.Type.STITCHED_EPISODE, 120f, 0f, 30f, 90f), showAdMarkers = false)
        // Turning showAdMarkers off hides the markers for a stitched episode too.
        assertEquals(emptyList<Float>(), markerXs())
    }

    @Test
    fun adPodShowsCountCountdownAndLearnMore() {
        val item = FakeItem(VMNContentItem.Type.STITCHED_EPISODE, 600f, 0f)
        showContent(item)
        // Every ad lasts 10 s, so the three-ad pod lasts 30 s.
        fun ad(id: String, clickthrough: URI?) = Ad.Builder().id(id).creativeId(id)
            .interval(TimeInterval.make(TimePosition.ZERO, 10, SECONDS)).clickthroughUrl(clickthrough).build()
        // Only the second ad has a click-through address, so only it should show learn more.
        val ads = listOf(ad("a", null), ad("b", URI.create("http://127.0.0.1/learn")), ad("c", null))
        val pod = AdPod.Builder().id("pod").startsAt(TimePosition.ZERO).ads(ads).build()
        val data = FakeData(item)

        player.delegates.toList().forEach {
            it.willBeginAds()
            it.didBeginAds(data, pod)
            it.didBeginAdInstance(data, pod, ads[1])
            // 12 000 ms into the 30 s pod leaves 18 s, shown as "Ad: 18 seconds remaining"; ads[1]
            // is shown as "Ad 2 of 3".
            it.didProgressAd(0, 12_000)
        }
        idle()

        assertEquals(View.VISIBLE, adFrame.visibility)
        assertEquals("Ad 2 of 3", adCount.text.toString())
        assertEquals("Ad: 18 seconds remaining", adTime.text.toString())
        // The seek bar is hidden for the whole pod.
        assertEquals(View.GONE, seekBar.visibility)
        assertEquals(View.VISIBLE, learnMore.visibility)
        learnMore.performClick()
        assertEquals(1, player.learnMoreClicks)

        // Once the ad with the click-through ends, learn more goes away.
        player.delegates.toList().forEach { it.didEndAdInstance(data, pod, ads[1], true); it.didProgressAd(0, 13_000) }
        idle()
        assertEquals(View.GONE, learnMore.visibility)

        player.delegates.toList().forEach { it.didEndAds(data, pod, true) }
        idle()
        // Ending the pod hides the ad frame and brings the seek bar back.
        assertEquals(View.GONE, adFrame.visibility)
        assertEquals(View.VISIBLE, seekBar.visibility)
    }
}
