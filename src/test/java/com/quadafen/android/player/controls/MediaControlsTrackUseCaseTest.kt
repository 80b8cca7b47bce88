/*
 * Checks, without a device, which audio and caption tracks MediaControlsTrackUseCase selects and
 * how a pick is remembered. Each Track's select callback records its language in picked. The store
 * is an in-memory map shared by every use case made in a test, so a second instance sees what the
 * first one stored. Selection depends on the device language, so the default locale is set before
 * each test and restored after.
 */
package com.quadafen.android.player.controls

import com.quadafen.android.player.controls.tracks.TrackItem
import com.quadafen.android.player.tracks.Track
import com.quadafen.concurrent.SignallingReference
import com.quadafen.functional.Optional
import com.quadafen.player.DataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale

/**
 * Which audio and caption tracks the controls pick and remember across players.
 */
class MediaControlsTrackUseCaseTest {

    /**
     * Outlives each use case within a test, which is how one instance reads the pick another
     * stored.
     */
    private val stored = HashMap<String, String>()
    private val store = object : DataStore {
        override fun getValue(key: String): Optional<String> = Optional.ofNullable(stored[key])
        override fun putValue(key: String, value: String?) {
            if (value == null) stored.remove(key) else stored[key] = value
        }
    }
    /**
     * Languages of the tracks actually played, in order; null is the caption "off" entry.
     */
    private val picked = mutableListOf<String?>()
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() = Locale.setDefault(Locale.FRANCE)

    @After
    fun tearDown() = Locale.setDefault(defaultLocale)

    private fun track(index: Int, language: String?, isDefault: Boolean = false) =
        Track(index, "Track $index", language, isDefault) { picked.add(it.language) }

    /**
     * Audio offers en (the default), fr and de; text offers an "off" entry with index -1 and no
     * language, and English.
     */
    private val tracks = SignallingReference<Map<Track.Type, List<Track>>>(mapOf(
        Track.Type.AUDIO to listOf(track(0, "en", isDefault = true), track(1, "fr"), track(2, "de")),
        Track.Type.TEXT to listOf(track(-1, null), track(3, "en"))))

    /** Track names are the language names in the device language. */
    private fun selected(items: List<TrackItem>) = items.filter { it.isSelected }.map { it.text }

    @Test
    fun deviceLanguageWinsForAudioAndCaptionsStartOff() {
        // Building the use case plays its picks: French audio, since the locale is France, and
        // captions off.
        val items = MediaControlsTrackUseCase(tracks, store).tracks.get()

        assertEquals(listOf(Locale("fr").displayLanguage), selected(items.getValue(Track.Type.AUDIO)))
        // the "off" entry has no language and is shown by its label
        assertEquals(listOf("Track -1"), selected(items.getValue(Track.Type.TEXT)))
        assertEquals(listOf("fr", null), picked)
    }

    @Test
    fun aPickIsRememberedForTheNextPlayer() {
        // The pick is made with a new Track of the same index and language as the listed one;
        // clearing picked keeps only what the next instance plays.
        MediaControlsTrackUseCase(tracks, store).selectAsDefault(Track.Type.AUDIO, track(2, "de"))
        picked.clear()

        val items = MediaControlsTrackUseCase(tracks, store).tracks.get()

        assertEquals(listOf(Locale("de").displayLanguage), selected(items.getValue(Track.Type.AUDIO)))
        assertEquals(listOf("de", null), picked)
    }

    @Test
    fun withoutTheDeviceLanguageTheDefaultTrackIsPlayed() {
        // No Japanese track exists, so the track flagged as default, English, is chosen.
        Locale.setDefault(Locale.JAPAN)

        val items = MediaControlsTrackUseCase(tracks, store).tracks.get()

        assertEquals(listOf(Locale("en").displayLanguage), selected(items.getValue(Track.Type.AUDIO)))
    }
}
