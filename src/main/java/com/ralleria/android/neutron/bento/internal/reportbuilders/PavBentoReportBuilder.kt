/*
 * Turns play-along (PAV) and eBook events into ReportMap payloads for Bento reporting. Most
 * overloads start from buildPavLinkReport, which picks the activity type from the report's entity
 * type and adds the shared content fields. Each overload then chains its own event fields onto
 * that map. The page-entry overload instead builds a page-view map from a page name made by
 * PageNameBuilderImpl and the previous page value kept by ReportValueTrackingManager. Only PAV and
 * EBOOK entity types are handled; any other type throws.
 */
package com.ralleria.android.neutron.bento.internal.reportbuilders

import com.ralleria.android.neutron.bento.integrationapi.ReportMapFactory
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.reporting.bento.ReportMap
import com.quadafen.playplex.reporting.bento.constants.ReportingNames
import com.quadafen.playplex.reporting.bento.constants.ReportingValues
import com.quadafen.playplex.reporting.pageinfo.PageInfo
import com.quadafen.playplex.reporting.reports.ChapterAccessMethod
import com.quadafen.playplex.reporting.reports.PavChapterStartReport
import com.quadafen.playplex.reporting.reports.PavCompleteReport
import com.quadafen.playplex.reporting.reports.PavHeartbeatReport
import com.quadafen.playplex.reporting.reports.PavLinkReport
import com.quadafen.playplex.reporting.reports.PavPauseResumeReport
import com.quadafen.playplex.reporting.reports.PavStartReport
import com.quadafen.playplex.reporting.reports.download.VideoGameStartDownloadReport
import com.quadafen.playplex.reporting.reports.page.PavPageEntryReport
import com.quadafen.playplex.utils.orIfEmpty

import javax.inject.Inject

class PavBentoReportBuilder @Inject constructor(
    private val reportMapFactory: ReportMapFactory,
    private val reportValueTrackingManager: ReportValueTrackingManager<PageInfo>,
    private val pageNameBuilderImpl: PageNameBuilderImpl
) {
    companion object {
        /**
         * PAV gives "PAV" and EBOOK gives "eBook"; any other entity type throws
         * IllegalStateException through error. The result feeds both the built page name and the
         * PAGE_TYPE field.
         */
        fun EntityType.toPavPageType(): String = when (this) {
            EntityType.PAV -> "PAV"
            EntityType.EBOOK -> "eBook"
            else -> error("No pav pageType for $this")
        }
    }

    /**
     * Both activity types are supplied because a start can come from either entity type, and the
     * access method is always the initial start. Chapter count, chapter index and the caption flag
     * are added after the shared fields.
     */
    fun buildReport(report: PavStartReport): ReportMap =
        report.let {
            buildPavLinkReport(
                report = it,
                activityTypeForEbook = ReportingValues.ActivityType.EBOOK_START,
                activityTypeForPav = ReportingValues.ActivityType.PLAY_ALONG_START,
                accessMethod = ReportingValues.AccessMethod.INITIAL_START
            )
        }.put(ReportingNames.CHAPTER_COUNT, report.chapterCount.toString())
            .put(ReportingNames.CHAPTER, report.chapterIndex.toString())
            .putFromBoolean(ReportingNames.CC_ENABLED, report.ccEnabled)

    /**
     * Only a PAV activity type is given, so this overload expects PAV reports; the eBook argument
     * stays null in buildPavLinkReport.
     */
    fun buildReport(report: PavPauseResumeReport): ReportMap {
        val activity = if (report.paused) {
            ReportingValues.ActivityType.PLAY_ALONG_PAUSED
        } else {
            ReportingValues.ActivityType.PLAY_ALONG_RESUMED
        }

        return buildPavLinkReport(
            report = report,
            activityTypeForPav = activity
        ).put(ReportingNames.MEDIA_TIME, report.mediaTime.toString())
            .apply {
                if (report.paused) {
                    putFromBoolean(ReportingNames.USER_PAUSE, report.fromUser)
                }
            }
    }

    /**
     * Besides the new chapter index, the old chapter index and the current media time are recorded
     * as the point the user moved from.
     */
    fun buildReport(report: PavChapterStartReport): ReportMap =
        report.let {
            buildPavLinkReport(
                report = it,
                activityTypeForEbook = ReportingValues.ActivityType.EBOOK_CHAPTER_START,
                activityTypeForPav = ReportingValues.ActivityType.PLAY_ALONG_CHAPTER_START,
                accessMethod = when (report.accessMethod) {
                    ChapterAccessMethod.START -> ReportingValues.AccessMethod.INITIAL_START
                    ChapterAccessMethod.NORMAL -> ReportingValues.AccessMethod.COMPLETED_CHAPTER
                    ChapterAccessMethod.USER -> ReportingValues.AccessMethod.USER_CHAPTER_NAVIGATION
                    ChapterAccessMethod.REPLAY -> ReportingValues.AccessMethod.REPLAY
                    else -> null
                }
            )
        }.put(ReportingNames.CHAPTER, report.chapterIndex.toString())
            .put(ReportingNames.CHAPTER_SEEK_FROM, report.oldChapterIndex.toString())
            .put(ReportingNames.MEDIA_TIME_SEEK_FROM, report.mediaTime.toString())

    /**
     * Heartbeats add the seconds since the previous heartbeat as a string, so a 30-second gap is
     * sent as "30".
     */
    fun buildReport(report: PavHeartbeatReport): ReportMap =
        report.let {
            buildPavLinkReport(
                report = it,
                activityTypeForEbook = ReportingValues.ActivityType.EBOOK_HEARTBEAT,
                activityTypeForPav = ReportingValues.ActivityType.PLAY_ALONG_HEARTBEAT
            )
        }.put(
            ReportingNames.PAV_HEARTBEAT,
            report.secondsSinceLastHeartbeat.toString()
        )

    /**
     * Completion adds nothing beyond the shared fields from buildPavLinkReport.
     */
    fun buildReport(report: PavCompleteReport): ReportMap =
        report.let {
            buildPavLinkReport(
                report = it,
                activityTypeForEbook = ReportingValues.ActivityType.EBOOK_COMPLETE,
                activityTypeForPav = ReportingValues.ActivityType.PLAY_ALONG_COMPLETE
            )
        }

    /**
     * This overload skips buildPavLinkReport and builds a page-view event with its own page name,
     * so no content-id or vid fields are set.
     */
    fun buildReport(report: PavPageEntryReport): ReportMap {
        // toPavPageType throws for entity types other than PAV or EBOOK, so the page name is built
        // only for those two.
        val pageName = pageNameBuilderImpl.buildPavPageName(
            franchise = report.franchise,
            title = report.title,
            pageType = report.entityType.toPavPageType()
        )

        // The channel text differs from the page type: an EBOOK report sends "eBooks" as channel
        // but "eBook" as page type.
        return reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            pageName
        )
            .put(
                ReportingNames.CHANNEL,
                when (report.entityType) {
                    EntityType.PAV -> "PAV"
                    EntityType.EBOOK -> "eBooks"
                    else -> {
                        throw IllegalArgumentException("${report.entityType} is not allowed for this report")
                    }
                }
            )
            .put(
                ReportingNames.FRANCHISE,
                report.franchise.orIfEmpty("No Franchise")
            )
            .put(
                ReportingNames.FRANCHISE_ID,
                report.franchiseId.orIfEmpty("No Franchise")
            )
            .put(ReportingNames.PAGE_TYPE, report.entityType.toPavPageType())
            .put(ReportingNames.PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
    }

    /**
     * Download starts add the attempt number, so a second try is sent as "2".
     */
    fun buildReport(report: VideoGameStartDownloadReport): ReportMap =
        report.let {
            buildPavLinkReport(
                report = it,
                activityTypeForEbook = ReportingValues.ActivityType.EBOOK_DOWNLOAD_START,
                activityTypeForPav = ReportingValues.ActivityType.PLAY_ALONG_DOWNLOAD_START
            )
        }.put(ReportingNames.ATTEMPTS_NUMBER, report.attemptNumber.toString())

    /**
     * Both activity-type parameters default to null, and the one matching report.entityType must
     * be non-null or its !! throws NullPointerException. Series title and series id are fixed
     * placeholder strings. The franchise falls back to "No Franchise" when parentTitle is empty.
     */
    private fun buildPavLinkReport(
        report: PavLinkReport,
        activityTypeForEbook: ReportingValues.ActivityType? = null,
        activityTypeForPav: ReportingValues.ActivityType? = null,
        accessMethod: ReportingValues.AccessMethod? = null
    ): ReportMap {
        val activityType = when (report.entityType) {
            EntityType.EBOOK -> activityTypeForEbook!!
            EntityType.PAV -> activityTypeForPav!!
            else -> error("PavBentoReportBuilder should not be used for ${report.entityType}")
        }

        // The access method may be null, for example on heartbeats or on unmapped chapter access
        // methods. The content id comes from mgid, and the content type comes from the entity
        // type.
        return reportMapFactory.commonParamsForAppEvents(activityType)
            .put(ReportingNames.ACCESS_METHOD, accessMethod)
            .put(ReportingNames.CONTENT_ID, report.mgid)
            .put(
                ReportingNames.VID_CONTENT_TYPE,
                ReportingValues.VidContentType.fromEntityType(report.entityType)
            )
            .put(ReportingNames.VID_TITLE, report.title)
            .put(
                ReportingNames.VID_SERIES_TITLE,
                "no-series"
            )
            .put(ReportingNames.VID_SERIES_TITLE_ID, "no-series ID")
            .put(
                ReportingNames.VID_FRANCHISE,
                report.parentTitle.orIfEmpty("No Franchise")
            )
    }
}
