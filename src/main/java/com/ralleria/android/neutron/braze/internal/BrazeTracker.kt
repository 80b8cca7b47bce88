/*
 * Turns a handful of reporting events into custom events handed to the injected BrazeWrapper. Each
 * report overload picks a fixed event name from the companion constants. For container, content
 * and D2C-flow reports it also builds a map from fixed parameter keys to fields of the report. The
 * tracker keeps no state of its own, and every call goes straight to the wrapper.
 */
package com.ralleria.android.neutron.braze.internal

import com.quadafen.playplex.reporting.reports.AccountCreationSuccessReport
import com.quadafen.playplex.reporting.reports.BeganAccountCreationReport
import com.quadafen.playplex.reporting.reports.BeganD2CFlowReport
import com.quadafen.playplex.reporting.reports.page.ContainerEnteredReport
import com.quadafen.playplex.reporting.reports.page.ContentViewChangeReport
import com.quadafen.playplex.reporting.reports.page.GrownupsHomeEnteredReport
import com.quadafen.playplex.reporting.tracker.BaseTracker
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope gives one tracker, holding one wrapper reference, per injector.
 */
@Singleton
internal class BrazeTracker @Inject constructor(
    private val brazeWrapper: BrazeWrapper,
) : BaseTracker {

    /**
     * Nothing in the report is read; only the event name is passed.
     */
    override fun report(report: GrownupsHomeEnteredReport) {
        brazeWrapper.logCustomEvent(
            eventName = GROWNUPS_HOME_SCREEN_VIEW_EVENT
        )
    }

    override fun report(report: ContainerEnteredReport) {
        // Keys are fixed and values are taken from the report as they are, so two reports for the
        // same container produce equal maps.
        val eventParams = mapOf(
            CONTAINER_FRANCHISE_PARAM to report.containerFranchise,
            CONTAINER_TYPE_PARAM to report.containerType
        )

        brazeWrapper.logCustomEvent(
            eventName = CONTAINER_VIEW_EVENT,
            eventParams = eventParams
        )
    }

    override fun report(report: ContentViewChangeReport) {
        // mapOf keeps insertion order, so the five keys reach the wrapper in the order written
        // here.
        val eventParams = mapOf(
            CONTENT_TYPE_PARAM to report.contentType,
            CONTENT_TITLE_PARAM to report.contentTitle,
            CONTENT_FRANCHISE_PARAM to report.contentFranchise,
            CONTENT_EPISODE_NUMBER_PARAM to report.contentEpisodeNumber,
            CONTENT_SEASON_NUMBER_PARAM to report.contentSeasonNumber,
        )

        brazeWrapper.logCustomEvent(
            eventName = CONTENT_VIEW_EVENT,
            eventParams = eventParams
        )
    }

    override fun report(report: BeganD2CFlowReport) {
        // The SKU is the only detail of the report carried into this event.
        val eventParams = mapOf(SKU_PARAM to report.sku)
        brazeWrapper.logCustomEvent(
            eventName = BEGAN_D2C_FLOW_EVENT,
            eventParams = eventParams
        )
    }

    /**
     * Both account-creation steps log a bare event name passed positionally, and neither reads its
     * report.
     */
    override fun report(report: BeganAccountCreationReport) {
        brazeWrapper.logCustomEvent(BEGAN_ACCOUNT_CREATION_EVENT)
    }

    override fun report(accountCreationSuccessReport: AccountCreationSuccessReport) {
        brazeWrapper.logCustomEvent(COMPLETED_ACCOUNT_CREATION_EVENT)
    }

    /**
     * These strings are exactly what the wrapper receives, so renaming one changes the name under
     * which events or parameters are logged.
     */
    private companion object {
        private const val GROWNUPS_HOME_SCREEN_VIEW_EVENT = "homeScreenView"
        private const val CONTAINER_VIEW_EVENT = "containerView"
        private const val CONTAINER_FRANCHISE_PARAM = "ContainerFranchise"
        private const val CONTAINER_TYPE_PARAM = "ContainerType"
        private const val CONTENT_VIEW_EVENT = "contentView"
        private const val CONTENT_TYPE_PARAM = "ContentType"
        private const val CONTENT_TITLE_PARAM = "ContentTitle"
        private const val CONTENT_FRANCHISE_PARAM = "ContentFranchise"
        private const val CONTENT_EPISODE_NUMBER_PARAM = "ContentEpisodeNumber"
        private const val CONTENT_SEASON_NUMBER_PARAM = "ContentSeasonNumber"
        private const val BEGAN_D2C_FLOW_EVENT = "beganD2CFlow"
        private const val SKU_PARAM = "SKU"
        private const val BEGAN_ACCOUNT_CREATION_EVENT = "beganAccountCreation"
        private const val COMPLETED_ACCOUNT_CREATION_EVENT = "completedAccountCreation"
    }
}
