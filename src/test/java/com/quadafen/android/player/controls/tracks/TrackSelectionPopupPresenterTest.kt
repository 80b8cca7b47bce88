/*
 * Exercises the track popup on Robolectric. The real layout is inflated, a
 * TrackSelectionPopupPresenter is attached with a MediaControlsTrackUseCase over a
 * SignallingReference of tracks, and rows are read from its two RecyclerViews. Rows exist only
 * after the lists are measured and laid out, so every read goes through rows. A tap reaches the
 * Track's callback, which records the language in played; the checkmark follows only once the
 * reference is set again, as the player would republish its tracks.
 */
package com.quadafen.android.player.controls.tracks

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.quadafen.android.player.controls.MapDataStore
import com.quadafen.android.player.controls.MediaControlsTrackUseCase
import com.quadafen.android.player.controls.R
import com.quadafen.android.player.tracks.Track
import com.quadafen.concurrent.SignallingReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * The track popup of the media controls: it lists the audio and caption tracks, and tapping a row
 * plays that track; once the player republishes its tracks the check sits on the picked one.
 */
@RunWith(RobolectricTestRunner::class)
class TrackSelectionPopupPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val played = mutableListOf<String?>()
    private val defaultLocale = Locale.getDefault()

    /**
     * Makes English the device language, so the rows read "English" and "German" and English audio
     * starts checked.
     */
    @Before
    fun setUp() = Locale.setDefault(Locale.ENGLISH)

    @After
    fun tearDown() = Locale.setDefault(defaultLocale)

    private fun track(index: Int, language: String?) = Track(index, "Track $index", language, false) { played.add(it.language) }

    /**
     * Measuring at 600 by 1200 px and laying out makes the RecyclerView create its rows, and the
     * size leaves room for every row here.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 1200)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.track_name).text.toString()

    /**
     * Names of rows whose check view is visible.
     */
    private fun checked(list: RecyclerView) =
        rows(list).filter { it.findViewById<View>(R.id.track_item_row_check).visibility == View.VISIBLE }.map(::name)

    @Test
    fun tappingATrackRowPlaysItAndMovesTheCheck() {
        val tracks = SignallingReference<Map<Track.Type, List<Track>>>(mapOf(
            Track.Type.AUDIO to listOf(track(0, "en"), track(1, "de")),
            Track.Type.TEXT to listOf(track(-1, null), track(2, "en"))))
        // A fresh store, so no earlier pick is remembered.
        val handler = MediaControlsTrackUseCase(tracks, MapDataStore())
        val popup = LayoutInflater.from(app).inflate(R.layout.track_selection_menu_popup, null)
        // Nothing keeps the presenter; building it binds the popup to the handler.
        TrackSelectionPopupPresenter(popup, app.resources, handler)
        // Lets any work the presenter posted to the main looper run before the rows are read.
        shadowOf(Looper.getMainLooper()).idle()
        val audio = popup.findViewById<RecyclerView>(R.id.audio_tracks_list)
        val text = popup.findViewById<RecyclerView>(R.id.text_tracks_list)

        assertEquals(listOf("English", "German"), rows(audio).map(::name))
        assertEquals(listOf("English"), checked(audio))
        assertEquals(listOf("Track -1"), checked(text))
        // Drops the initial picks so only the tap is counted.
        played.clear()

        // The second audio row is German; tapping it plays the "de" track.
        rows(audio)[1].performClick()
        assertEquals(listOf("de"), played)

        // the player switches and publishes its tracks again; the list follows the pick
        tracks.set(tracks.get())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("German"), checked(audio))
        assertEquals(listOf("Track -1"), checked(text))
    }
}
