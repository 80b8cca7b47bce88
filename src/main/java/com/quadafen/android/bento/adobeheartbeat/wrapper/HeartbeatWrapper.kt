/*
 * Sends video tracking to Adobe's Media calls for each MediaData, keyed by its id. A media is
 * opened once under a name taken from its titles. Play, chapter-track, complete and stop all reuse
 * that stored name, so every call about one id addresses the same media. Complete and skip also
 * close the media and forget the id. Playheads go out as whole seconds, one shared instance comes
 * from getInstance, and dispose closes whatever is still open.
 */
package com.quadafen.android.bento.adobeheartbeat.wrapper

import com.adobe.mobile.Media
import com.adobe.mobile.MediaSettings
import com.quadafen.android.bento.core.BentoCache
import com.quadafen.android.bento.core.report.mediadata.MediaData
import java.util.concurrent.TimeUnit

/**
 * Adobe video tracking through the Adobe Mobile SDK's Media calls. Each media id is opened once
 * (setMediadataToMediaDelegate) and then played, completed or stopped at its playhead.
 */
class HeartbeatWrapper internal constructor() {

    /**
     * Media ids whose play was already sent.
     */
    val hasSentPlayBooleans: MutableSet<String> = mutableSetOf()

    /**
     * Media id to the name it was opened under; an entry exists exactly from open until complete,
     * skip or dispose.
     */
    private val openedMedia = mutableMapOf<String, String>()

    /**
     * Opens the media for its id, named after the content title, with its length in seconds.
     */
    fun setMediadataToMediaDelegate(data: MediaData) {
        // A second open for the same id is ignored, so the first name and length stay in force.
        if (openedMedia.containsKey(data.id)) return
        val name = mediaName(data)
        val length = data.contentItemData?.durationSeconds?.toDouble() ?: 0.0
        val playerName = BentoCache.getConfig()?.playerName ?: ""
        Media.open(MediaSettings.settingsWith(name, length, playerName, data.id), null)
        openedMedia[data.id] = name
    }

    fun trackPlay(data: MediaData) = Media.play(nameOf(data), offset(data))

    fun trackChapterStart(data: MediaData, contextData: Map<String, String>) {
        Media.track(nameOf(data), HashMap<String, Any>(contextData))
    }

    fun trackChapterComplete(data: MediaData) {
        Media.complete(nameOf(data), offset(data))
        close(data)
    }

    fun trackChapterSkip(data: MediaData) {
        Media.stop(nameOf(data), offset(data))
        close(data)
    }

    private fun close(data: MediaData) {
        // remove yields a name only when the id is open, so a second complete or skip for the same
        // id closes nothing.
        openedMedia.remove(data.id)?.let { Media.close(it) }
    }

    private fun nameOf(data: MediaData) = openedMedia[data.id] ?: mediaName(data)

    /**
     * Uses the content title unless it equals "PLAYLIST_TITLE_UNSET", else the clip title, else
     * the id itself.
     */
    private fun mediaName(data: MediaData): String =
        data.contentItemData?.title?.takeIf { it != "PLAYLIST_TITLE_UNSET" } ?: data.clipData?.title ?: data.id

    /**
     * Truncates to whole seconds: 90500 ms gives 90.0, and no playhead gives 0.0.
     */
    private fun offset(data: MediaData): Double =
        data.playhead?.let { TimeUnit.MILLISECONDS.toSeconds(it.fullEpPlayheadMillis).toDouble() } ?: 0.0

    companion object {
        private var instance: HeartbeatWrapper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): HeartbeatWrapper = instance ?: HeartbeatWrapper().also { instance = it }

        /**
         * Closes what is open and forgets the state.
         */
        @JvmStatic
        @Synchronized
        fun dispose() {
            instance?.openedMedia?.values?.forEach { Media.close(it) }
            instance = null
        }
    }
}
