/*
 * Turns the audio and text tracks published by a signal into TrackItems, with one chosen language
 * per type. Stored languages are read from the DataStore at construction, matched against each
 * incoming track list, and written back when an item's listener calls selectAsDefault. The results
 * are republished through the reference that getTracks returns.
 */
package com.quadafen.android.player.controls

import com.quadafen.android.player.controls.tracks.MediaControlsTrackItemHandler
import com.quadafen.android.player.controls.tracks.TrackItem
import com.quadafen.android.player.controls.tracks.TrackItem.SelectionListener
import com.quadafen.android.player.tracks.Track
import com.quadafen.android.player.tracks.Track.Type
import com.quadafen.android.player.tracks.Track.Type.AUDIO
import com.quadafen.android.player.tracks.Track.Type.TEXT
import com.quadafen.concurrent.SignallingReference
import com.quadafen.concurrent.StickySignal
import com.quadafen.functional.Consumer
import com.quadafen.functional.Optional
import com.quadafen.player.DataStore
import java.util.Locale

private const val PREF_PREVIOUS_SELECTED_AUDIO = "com.quadafen.android.player.controls.audio"

private const val PREF_PREVIOUS_SELECTED_TEXT = "com.quadafen.android.player.controls.text"

class MediaControlsTrackUseCase(
    trackSignal: StickySignal<Map<Track.Type, List<Track>>>,
    private val dataStore: DataStore
) : MediaControlsTrackItemHandler {

    /**
     * This map always holds both the AUDIO and TEXT keys, so getValue in validTrackItemsSelection
     * cannot miss. An empty value means no language is chosen.
     */
    private var currentSelection: MutableMap<Track.Type, Optional<String>> = mutableMapOf(
        AUDIO to Optional.empty(),
        TEXT to Optional.empty()
    )

    private val prefTrackMap = mapOf(
        AUDIO to PREF_PREVIOUS_SELECTED_AUDIO, TEXT to PREF_PREVIOUS_SELECTED_TEXT
    )

    private val audioTracksItems = SignallingReference<Map<Track.Type, List<TrackItem>>>(emptyMap())

    private val consumer = Consumer<Map<Track.Type, List<Track>>> { tracks ->
        val updatedTracks = tracks.mapValues { updateTracks(it) }
        audioTracksItems.set(updatedTracks)
    }

    init {
        // restore the previously selected languages from the data store
        prefTrackMap.forEach {
            currentSelection[it.key] = dataStore.getValue(it.value)
        }
        // The signal is registered after the restore, so any track map passed to consumer is
        // matched against the stored languages.
        trackSignal.notify(true, consumer)
    }

    override fun getTracks(): SignallingReference<Map<Track.Type, List<TrackItem>>> {
        return audioTracksItems
    }

    /**
     * Because this is a when expression without an else branch, it must cover every Track.Type, so
     * AUDIO and TEXT are the only types.
     */
    private fun updateTracks(entry: Map.Entry<Track.Type, List<Track>>): List<TrackItem> = when (entry.key) {
        AUDIO -> validTrackItemsSelection(entry) { defaultAudioTrack(entry.value) }
        TEXT -> validTrackItemsSelection(entry) { entry.value.firstOrNull() }
    }

    private fun validTrackItemsSelection(
        entry: Map.Entry<Type, List<Track>>,
        defaultTrack: () -> Track?
    ): List<TrackItem> {
        // Takes the first track whose language equals the stored one. With nothing stored, it
        // falls back to defaultTrack(), which is evaluated here either way.
        val track = (currentSelection.getValue(entry.key).transform { s ->
            entry.value.firstOrNull { it.language == s }
        }).orElse(defaultTrack())

        return entry.value.map {
            // Matches by language, not identity: with tracks [en, es, es] and es chosen, both es
            // tracks are flagged.
            val isSelected = it.language == track?.language
            if (isSelected) it.select()
            createTrackItem(it, isSelected) {
                selectAsDefault(entry.key, it)
            }
        }
    }

    /**
     * Picks the device language first, then the track flagged as default, then the first track.
     * For example, a device set to fr with tracks [en (default), es] gives en.
     */
    private fun defaultAudioTrack(
        items: List<Track>
    ): Track? = items.firstOrNull { it.language == Locale.getDefault().language }
        ?: items.firstOrNull { it.isDefault }
        ?: items.firstOrNull()

    private fun createTrackItem(
        item: Track,
        isSelected: Boolean,
        listener: SelectionListener
    ): TrackItem {
        // A language code such as es shows its Locale display name, for example Spanish. Without a
        // language, the track's label is used.
        val trackName = if (item.language.isNullOrEmpty()) item.label else Locale(item.language).displayLanguage
        return TrackItem(trackName, isSelected, listener)
    }

    /**
     * Updates the in-memory choice, selects the track and persists its language, but does not
     * republish audioTracksItems.
     */
    internal fun selectAsDefault(key: Type, item: Track) {
        currentSelection[key] = Optional.ofNullable(item.language)
        item.select()
        dataStore.putValue(prefTrackMap[key], item.language)
    }
}
