/*
 * Publishes the text and audio tracks available for selection through a signalling reference,
 * which starts with a text list holding only the "off" entry and an empty audio list. When the
 * player reports a track-information event, the handler asks the wrapper for its audio and
 * closed-caption formats and turns each one into a Track that carries a selection listener. It
 * puts the "off" entry first in the text list and then sets the signal. Choosing an audio track
 * sets it by index, while choosing a text track changes the caption language and republishes the
 * lists.
 */
package com.melvezo.android.player.delegates

import com.galsavio.android.uvp.player.dao.TrackFormat
import com.galsavio.android.uvp.player.dao.UVPEvent
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException
import com.melvezo.android.R
import com.melvezo.android.player.core.UVPAPIWrapper
import com.quadafen.android.player.tracks.Track
import com.quadafen.concurrent.SignallingReference
import com.quadafen.log.PLog
import kotlin.math.max

/**
 * Track information stream handler.
 *
 * Listens to SDK events and emits the tracks available for selection as they change.
 */
internal class TracksHandler(
    private val player: UVPAPIWrapper,
    resourcesStringProvider: ResourcesStringProvider
) : EventHandlerInterface {

    private val offTestValue = resourcesStringProvider(R.string.player_captions_off)
    private val defaultListener = Track.SelectionListener { setText(player, it.language) }
    /**
     * The off entry has index -1 and a null language, so selecting it passes null to
     * setClosedCaptionLanguage through setText.
     */
    private val offTrack = Track(-1, offTestValue, null, false, defaultListener)
    private val defaultTracks = mapOf(
        Track.Type.TEXT to listOf(offTrack),
        Track.Type.AUDIO to emptyList()
    )

    val availableTracksSignal = SignallingReference(defaultTracks)

    override fun onEvent(uvpEvent: UVPEvent) {
        // Track information event
        if (uvpEvent.type == 46 && uvpEvent.subType == 8) updateTracks(player)
    }

    private fun extractFormats(wrapper: UVPAPIWrapper): Map<Track.Type, List<Track>> {
        val audioTrackListener = Track.SelectionListener { player.setAudioTrack(it.index) }
        val audioTracks = wrapper.audioTrackCount.mapTo(audioTrackListener) { wrapper.getAudioTrackFormat(it) }

        val textTrackListener = Track.SelectionListener { setText(player, it.language) }
        val textTracks = wrapper.closedCaptionTrackCount.mapTo(textTrackListener) {
            wrapper.getClosedCaptionTrackFormat(it)
        }.toMutableList()
        // The off entry is inserted at position 0 so it is always first, even when there are no
        // caption tracks; two caption formats give [off, cc0, cc1].
        textTracks.add(0, offTrack)

        return mapOf(Track.Type.TEXT to textTracks, Track.Type.AUDIO to audioTracks)
    }

    private inline fun Int.mapTo(
        listener: Track.SelectionListener,
        block: (Int) -> TrackFormat?
    ): List<Track> = mutableListOf<Track>().apply {
        // Negative counts are clamped to 0 and yield an empty list; an index whose format is null
        // or throws UVPAPIException is skipped. A Track's index is therefore its SDK index, not
        // its list position: a count of 3 with index 1 failing gives tracks with indices 0 and 2.
        for (index in 0 until max(0, this@mapTo)) {
            try {
                block(index)?.let { format ->
                    Track(index, format.label.capitalize(), format.language, format.isDefault, listener)
                        .also { add(it) }
                }
            } catch (e: UVPAPIException) {
                PLog.e(TAG, "Exception while fetching tracks:", e)
            }
        }
    }

    private fun updateTracks(wrapper: UVPAPIWrapper) {
        val formats = extractFormats(wrapper)
        availableTracksSignal.set(formats)
    }

    private fun setText(wrapper: UVPAPIWrapper, language: String?) {

        // Selecting the language that is already active changes nothing and does not republish.
        if (wrapper.closedCaptionSelected != language) {
            wrapper.setClosedCaptionLanguage(language)
            updateTracks(wrapper)
        }
    }

    companion object {
        private val TAG = TracksHandler::class.java.simpleName
    }
}
