/*
 * Turns the player's events for one content item into lifecycle callbacks on a VMNPlayerDelegate
 * obtained from the RegisteringRepeater. Content load and start are reported on construction, and
 * chapter, play, stop, seek and progress callbacks follow as events arrive. lastPosition holds the
 * indexed playhead, so each progress or seek is reported as an interval starting from the previous
 * position. A seek stores seekingInterval, and didPlay is withheld while it is set. The next
 * progress event loads the chapter at the seek target, reports didSeek and clears it. Completion
 * ends the chapter, decides whether the end was really reached, and closes the instrumentation
 * session.
 */
package com.melvezo.android.player.delegates

import com.galsavio.android.uvp.player.dao.CustomData
import com.galsavio.android.uvp.player.dao.UVPEvent
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface
import com.melvezo.android.player.content.UvpData
import com.melvezo.android.player.core.CustomDataKey
import com.quadafen.android.player.api.VMNPlayerDelegate
import com.quadafen.android.player.model.Chapter
import com.quadafen.android.player.model.PlayheadChangeType
import com.quadafen.android.player.model.PlayheadInterval
import com.quadafen.android.player.model.PlayheadPosition
import com.quadafen.android.player.model.VMNContentItem
import com.quadafen.log.PLog
import com.quadafen.mgmt.RegisteringRepeater
import com.quadafen.util.time.TimePosition

import java.util.concurrent.TimeUnit

internal class ContentItemEventHandler(
    private val uvpData: UvpData,
    registeringRepeater: RegisteringRepeater<VMNPlayerDelegate>
) : EventHandlerInterface {

    private val contentItem = uvpData.contentItem
    /**
     * The delegate is fetched once here and reused for every callback.
     */
    private val repeater = registeringRepeater.get()

    /**
     * We need to remember the last position to calculate the playhead intervals.
     */
    private var lastPosition: PlayheadPosition = uvpData.preparedContentItem.session.position
    /**
     * Null means no chapter is started, which is the condition loadChapterAt checks before loading
     * one.
     */
    private var currentChapter: Chapter? = null
    /**
     * Non-null only between a seek user event and the next progress event.
     */
    private var seekingInterval: PlayheadInterval? = null

    private fun getLastPosition() = lastPosition.asIndexed(contentItem)

    /**
     * Runs before any event, so load and start are always reported first, using the session's
     * stored position.
     */
    init {
        repeater.didLoadContentItem(uvpData, getLastPosition())
        repeater.didStartContentItem(uvpData)
    }

    override fun onEvent(event: UVPEvent) {
        event.let {
            // Type 26 events are left out of the debug log; the custom data print falls back to
            // null when it isn't a set.
            if(it.type != 26) {
                PLog.d("ContentItemSessionHandler", "event: $event, value = ${event.value}\nCustom data : " +
                        "${(event.customData as? Set<CustomData<*>>)?.joinToString { v -> v.value().toString() }}")
            }
        }

        // Only these five types are routed; all others are ignored.
        when(event.type) {
            12 -> handleUserEvent(event)
            41 -> handlePlayerEvent(event)
            4 -> handleProgressEvent(event)
            10 -> handleCompletion()
            6 -> handleProvider(event)
        }
    }

    private fun handleProvider(event: UVPEvent) {
        when (event.subType) {
            // the content data is only checked to be a UvpData
            2 -> (event.customData as Set<CustomData<*>>).forEach { data ->
                if (data.key() == CustomDataKey.CONTENT.value) {
                    data.value() as UvpData
                }
            }
            // Reports the same callback as user-event subtype 12.
            27 -> repeater.didRenderFirstFrame(uvpData)
        }
    }

    private fun handlePlayerEvent(event: UVPEvent) {
        when(event.subType) {
            3 -> {
                // Converts the last indexed position to a time position so the chapter around the
                // current playhead is started.
                val position = PlayheadPosition.toTimePosition(getLastPosition(), contentItem)
                loadChapterAt(position)
            }
        }
    }

    private fun handleUserEvent(event: UVPEvent) {
        when(event.subType) {
            // Play is reported only when no seek is pending.
            3 -> seekingInterval.runIfNull { repeater.didPlay(uvpData, getLastPosition()) }
            4 -> repeater.didStop(uvpData, getLastPosition())
            12 -> repeater.didRenderFirstFrame(uvpData)
            // Example: last position 10000 ms and a seek to 60000 ms give a Seeked interval
            // 10000→60000. Moving lastPosition to the target makes the next progress at 61000 ms
            // report Advanced 60000→61000.
            5 -> (event.value as Long).let{
                val playheadPosition = it.toPlayheadPosition(contentItem)
                val interval = PlayheadInterval.interval(getLastPosition(), playheadPosition, PlayheadChangeType.Seeked)
                seekingInterval = interval
                repeater.willSeek(uvpData, interval)
                lastPosition = playheadPosition
            }
        }
    }

    private fun handleProgressEvent(event: UVPEvent) {
        // A pending seek is resolved on the first progress event. Because seekingInterval is still
        // set while loadChapterAt runs, no didPlay is sent for the chapter reached by seeking.
        seekingInterval?.let {
            val position = PlayheadPosition.toTimePosition(it.to, contentItem)
            loadChapterAt(position)
            reportSeeked()
            seekingInterval = null
        }
        (event.value as Long).let {
            val playheadPosition = it.toPlayheadPosition(contentItem)
            val interval = PlayheadInterval.interval(getLastPosition(), playheadPosition, PlayheadChangeType.Advanced)
            repeater.didProgress(uvpData, interval)
            lastPosition = playheadPosition
        }
    }

    /**
     * If a different chapter is current, it is ended and unloaded first. Then, with no current
     * chapter, the containing chapter is loaded and started. When the same chapter is already
     * current, nothing is reported.
     */
    private fun loadChapterAt(playPosition: TimePosition) = contentItem.chapterContaining(playPosition).with { chapter ->
        currentChapter?.takeIf { it != chapter }?.apply { endCurrentChapter() }
        currentChapter.runIfNull{
            loadChapter(chapter)
            seekingInterval.runIfNull { repeater.didPlay(uvpData, getLastPosition()) }
        }
    }

    private fun loadChapter(chapter: Chapter) {
        repeater.didLoadChapter(uvpData, chapter)
        repeater.didStartChapter(uvpData, chapter)
        currentChapter = chapter
    }

    /**
     * Reports end, passing true, and then unload, and clears the field. It does nothing when no
     * chapter is current.
     */
    private fun endCurrentChapter() = currentChapter?.apply {
        repeater.didEndChapter(uvpData, this, true)
        repeater.didUnloadChapter(uvpData, this)
        currentChapter = null
    }

    /**
     * Does nothing when no seek is pending.
     */
    private fun reportSeeked() = seekingInterval?.apply {
        repeater.didSeek(uvpData, this)
        seekingInterval = null
    }

    private fun handleCompletion() {
        endCurrentChapter()
        // Example: end 120000 ms and last 119500 ms give 120000 <= 120100, so complete. Last
        // 119000 ms gives 120000 <= 119600, so not complete. A content item with no end position
        // yields false.
        val contentComplete = contentItem.endPosition.transform {
            it.asAbsolute(contentItem).getPosition(TimeUnit.MILLISECONDS) <= getLastPosition().asAbsolute(contentItem).getPosition(TimeUnit.MILLISECONDS) + LAST_POSITION_OFFSET_IN_MILLISECONDS
        }.orElse(false)
        repeater.didEndContentItem(uvpData, contentComplete)
        repeater.didUnloadContentItem(uvpData)
        // The session is closed only after the end and unload callbacks.
        uvpData.preparedContentItem.instrumentationSession.close()
    }

    /**
     * Runs the block only when the receiver is null.
     */
    private inline fun <T> T?.runIfNull(block: () -> Unit) { if(this == null) block() }

    /*--- Util ---*/
    private fun Long.toPlayheadPosition(contentItem: VMNContentItem): PlayheadPosition = PlayheadPosition.absolutePosition(this, TimeUnit.MILLISECONDS).asIndexed(contentItem)
}
