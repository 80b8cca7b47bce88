/*
 * Turns an event key plus a payload string into a typed PavEvent with Gson. The key picks the
 * concrete PavEvent subtype to deserialize into. An empty payload is first replaced with an empty
 * JSON object, so Gson still builds an instance of the chosen type.
 */
package com.ralleria.android.neutron.pav.internal.ipc.event

import com.google.gson.Gson
import javax.inject.Inject

internal class PavEventParser @Inject constructor() {

    /**
     * One Gson instance is created per parser and reused for every parse call.
     */
    private val gson = Gson()

    fun parse(
        eventKey: String,
        eventData: String
    ): PavEvent {
        // Unrecognised keys map to UnknownEvent, so every key yields a type. For example,
        // "start_screen" becomes PavScreenStartEvent, while "foo" becomes UnknownEvent. Malformed
        // JSON makes Gson throw.
        return gson.fromJson(
            eventData.asJsonString(),
            when (eventKey) {
                PLAY_ALONG_START_SCREEN -> PavEvent.PavScreenStartEvent::class.java
                PLAY_ALONG_CLOSE_SCREEN -> PavEvent.PavScreenCloseEvent::class.java
                PLAY_ALONG_START_DOWNLOAD -> PavEvent.StartDownloadEvent::class.java
                PLAY_ALONG_CANCEL_DOWNLOAD -> PavEvent.CancelDownloadEvent::class.java
                PLAY_ALONG_CONTENT_STARTED -> PavEvent.ContentStartedEvent::class.java
                PLAY_ALONG_CONTENT_REPLAYED -> PavEvent.ContentReplayedEvent::class.java
                PLAY_ALONG_CONTENT_ENDED -> PavEvent.ContentEndedEvent::class.java
                PLAY_ALONG_CHAPTER_ENTER -> PavEvent.ChapterEnteredEvent::class.java
                PLAY_ALONG_CHAPTER_NAVIGATION -> PavEvent.ChapterNavigationEvent::class.java
                PLAY_ALONG_PLAYBACK_CHANGED -> PavEvent.PlaybackChangedEvent::class.java
                PLAY_ALONG_HEARTBEAT -> PavEvent.HeartbeatEvent::class.java
                PLAY_ALONG_CC_BUTTON_TAPPED -> PavEvent.ClosedCaptionsButtonTappedEvent::class.java
                else -> PavEvent.UnknownEvent::class.java
            }
        )
    }

    /**
     * Only the empty string is mapped to "{}"; whitespace-only or any other text passes through
     * unchanged.
     */
    private fun String.asJsonString(): String {
        return if (this.isEmpty()) {
            EMPTY_JSON
        } else {
            this
        }
    }

    companion object {
        private const val EMPTY_JSON = "{}"

        /**
         * Only the two screen keys are public; the rest stay private to this parser.
         */
        const val PLAY_ALONG_START_SCREEN = "start_screen"
        const val PLAY_ALONG_CLOSE_SCREEN = "close_screen"
        private const val PLAY_ALONG_START_DOWNLOAD = "start_download"
        private const val PLAY_ALONG_CANCEL_DOWNLOAD = "cancel_download"
        private const val PLAY_ALONG_CONTENT_STARTED = "content_started"
        private const val PLAY_ALONG_CONTENT_REPLAYED = "content_replayed"
        private const val PLAY_ALONG_CONTENT_ENDED = "content_ended"
        private const val PLAY_ALONG_CHAPTER_ENTER = "chapter_entered"
        private const val PLAY_ALONG_CHAPTER_NAVIGATION = "chapter_navigation"
        private const val PLAY_ALONG_PLAYBACK_CHANGED = "playback_changed"
        private const val PLAY_ALONG_HEARTBEAT = "player_heartbeat"
        private const val PLAY_ALONG_CC_BUTTON_TAPPED = "cc_button_tapped"
    }
}
