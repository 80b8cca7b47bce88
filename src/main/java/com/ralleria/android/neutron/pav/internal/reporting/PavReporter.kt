/*
 * Turns playalong events for a PavItem into tracker reports and playalong status updates.
 * reportPavEvent is the single entry point: it matches the event subtype and hands it to one
 * private builder. Each builder copies the item's mgid, entity type, short title and parent title
 * into a report, adds the event's own fields, and passes it to Tracker.report. Screen start and
 * close events go to PlayalongStatusRepository instead of the tracker, so the shared status shows
 * the item as Playing while its screen is open and Idle after it closes.
 */
package com.ralleria.android.neutron.pav.internal.reporting

import com.ralleria.android.neutron.modulesapi.pav.PlayalongStatus
import com.ralleria.android.neutron.modulesapi.pav.model.PavItem
import com.ralleria.android.neutron.pav.internal.ipc.event.PavEvent
import com.ralleria.android.neutron.pav.internal.repository.PlayalongStatusRepository
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.ChapterAccessMethod
import com.quadafen.playplex.reporting.reports.PavChapterStartReport
import com.quadafen.playplex.reporting.reports.PavCompleteReport
import com.quadafen.playplex.reporting.reports.PavHeartbeatReport
import com.quadafen.playplex.reporting.reports.PavPauseResumeReport
import com.quadafen.playplex.reporting.reports.PavStartReport

import javax.inject.Inject

import timber.log.Timber

class PavReporter @Inject constructor(
    private val tracker: Tracker,
    private val playalongStatusRepository: PlayalongStatusRepository
) {

    /**
     * A non-PAV entity type only produces a debug log line here. The dispatch below still runs for
     * it, and only the pause/resume path filters such items out.
     */
    fun reportPavEvent(pavItem: PavItem, event: PavEvent) {
        if (pavItem.entityType != EntityType.PAV) {
            Timber.d("Reporting type: ${pavItem.entityType} is not supported yet")
        }
        // Event subtypes not listed here are ignored without logging.
        when (event) {
            is PavEvent.ContentStartedEvent -> reportPavStart(pavItem, event)
            is PavEvent.ChapterEnteredEvent -> reportPavChapterStart(pavItem, event)
            is PavEvent.PlaybackChangedEvent -> reportPlaybackChanged(pavItem, event)
            is PavEvent.HeartbeatEvent -> reportHeartbeat(pavItem, event)
            is PavEvent.ContentEndedEvent -> {
                reportPavEnd(pavItem)
            }
            is PavEvent.PavScreenStartEvent -> updatePlayalongStatus(PlayalongStatus.Playing(pavItem))
            is PavEvent.PavScreenCloseEvent -> updatePlayalongStatus(PlayalongStatus.Idle)
            else -> Unit
        }
    }

    /**
     * Pushes the status to the shared repository, whose subscribers receive it at once.
     */
    private fun updatePlayalongStatus(status: PlayalongStatus) {
        playalongStatusRepository.updateStatus(status)
    }

    private fun reportPavStart(pavItem: PavItem, event: PavEvent.ContentStartedEvent) {
        tracker.report(
            PavStartReport(
                mgid = pavItem.mgid,
                entityType = pavItem.entityType,
                title = pavItem.shortTitle,
                parentTitle = pavItem.parentTitle,
                chapterIndex = event.chapter_index,
                chapterCount = event.total_chapter_count,
                ccEnabled = event.cc_enabled
            )
        )
    }

    private fun reportPavEnd(pavItem: PavItem) {
        tracker.report(
            PavCompleteReport(
                mgid = pavItem.mgid,
                entityType = pavItem.entityType,
                title = pavItem.shortTitle,
                parentTitle = pavItem.parentTitle
            )
        )
    }

    private fun reportPlaybackChanged(pavItem: PavItem, event: PavEvent.PlaybackChangedEvent) {
        // Only PAV items produce pause/resume reports; other entity types return without reporting
        // anything.
        if (pavItem.entityType != EntityType.PAV) {
            return
        }

        tracker.report(
            PavPauseResumeReport(
                mgid = pavItem.mgid,
                entityType = pavItem.entityType,
                title = pavItem.shortTitle,
                parentTitle = pavItem.parentTitle,
                paused = event.paused,
                fromUser = event.from_ui,
                mediaTime = event.media_time
            )
        )
    }

    /**
     * The access method arrives as an int, and ChapterAccessMethod.fromInt must recognise it,
     * because the !! throws a NullPointerException for an unmapped value before anything is
     * reported.
     */
    private fun reportPavChapterStart(pavItem: PavItem, event: PavEvent.ChapterEnteredEvent) {
        tracker.report(
            PavChapterStartReport(
                mgid = pavItem.mgid,
                entityType = pavItem.entityType,
                title = pavItem.shortTitle,
                parentTitle = pavItem.parentTitle,
                chapterIndex = event.chapter_index,
                oldChapterIndex = event.old_chapter_index,
                mediaTime = event.media_time,
                accessMethod = ChapterAccessMethod.fromInt(
                    event.access_method
                )!!
            )
        )
    }

    /**
     * The event's time field is reported as the seconds elapsed since the previous heartbeat.
     */
    private fun reportHeartbeat(pavItem: PavItem, event: PavEvent.HeartbeatEvent) {
        tracker.report(
            PavHeartbeatReport(
                mgid = pavItem.mgid,
                entityType = pavItem.entityType,
                title = pavItem.shortTitle,
                parentTitle = pavItem.parentTitle,
                secondsSinceLastHeartbeat = event.time
            )
        )
    }
}
