/*
 * Forwards analytics report objects to the Bento pipeline. Each override passes its report to the
 * injected BentoReportBuilder for conversion, then hands the result straight to
 * BentoController.report. The tracker holds no state beyond these two constructor-injected
 * collaborators, and each call stands alone, so report types need no call order. Because the
 * builder runs first, an exception from it propagates to the caller and nothing reaches the
 * controller for that report.
 */
package com.quadafen.playplex.reporting.bento

import com.quadafen.playplex.reporting.reports.ChromecastConnectionReport
import com.quadafen.playplex.reporting.reports.ClosedCaptionesReport
import com.quadafen.playplex.reporting.reports.ContactSupportReport
import com.quadafen.playplex.reporting.reports.CountryCheckCallReport
import com.quadafen.playplex.reporting.reports.DeeplinkReport
import com.quadafen.playplex.reporting.reports.EpisodeSelectedReport
import com.quadafen.playplex.reporting.reports.FullscreenToggleReport
import com.quadafen.playplex.reporting.reports.HomeViewSwipedReport
import com.quadafen.playplex.reporting.reports.SeasonSelectedReport
import com.quadafen.playplex.reporting.reports.ShareButtonClickedReport
import com.quadafen.playplex.reporting.reports.UnsupportedCountryReport
import com.quadafen.playplex.reporting.reports.VoiceCommandReport
import com.quadafen.playplex.reporting.reports.download.VideoGameStartDownloadReport
import com.quadafen.playplex.reporting.reports.legal.AdChoicesReport
import com.quadafen.playplex.reporting.reports.legal.ArbitrationReport
import com.quadafen.playplex.reporting.reports.legal.CopyrightReport
import com.quadafen.playplex.reporting.reports.legal.LegalUpdatesReport
import com.quadafen.playplex.reporting.reports.legal.RefundFaqReport
import com.quadafen.playplex.reporting.reports.legal.TvRatingsReport
import com.quadafen.playplex.reporting.reports.page.HomeViewEnteredReport
import com.quadafen.playplex.reporting.reports.page.PrivacyPolicyReport
import com.quadafen.playplex.reporting.reports.page.SettingsPageEntryReport
import com.quadafen.playplex.reporting.reports.page.SimpleHomeViewEnteredReport
import com.quadafen.playplex.reporting.reports.page.TermsAndConditionsReport
import com.quadafen.playplex.reporting.reports.page.TveEnteredReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

import javax.inject.Inject

// Reports not overridden here fall back to the BaseTracker defaults.
class BentoTracker @Inject constructor(
    private val bentoController: BentoController,
    private val reportBuilder: BentoReportBuilder
) : BaseTracker {

    /**
     * Kotlin chooses the buildReport overload from the parameter's static type at compile time, so
     * changing this parameter type changes which builder method runs.
     */
    override fun report(report: DeeplinkReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: EpisodeSelectedReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: FullscreenToggleReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    /**
     * Share clicks are the one case that calls the separately named buildShareButtonClickReport. A
     * buildReport overload for ShareButtonClickedReport added to the builder would not be used
     * here unless this call is changed.
     */
    override fun report(report: ShareButtonClickedReport) {
        bentoController.report(reportBuilder.buildShareButtonClickReport(report))
    }

    /**
     * Country check calls and unsupported-country events are separate report types, each with its
     * own override and builder overload.
     */
    override fun report(report: CountryCheckCallReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: UnsupportedCountryReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    /**
     * HomeViewEnteredReport and SimpleHomeViewEnteredReport are distinct types, so each needs its
     * own override below; neither handles the other.
     */
    override fun report(report: HomeViewEnteredReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: HomeViewSwipedReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: SeasonSelectedReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: ChromecastConnectionReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: SimpleHomeViewEnteredReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    /**
     * Settings, terms, privacy and support page entries follow the same convert-then-send pattern
     * with no extra logic between the two steps.
     */
    override fun report(report: SettingsPageEntryReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: TermsAndConditionsReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: PrivacyPolicyReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: ContactSupportReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    /**
     * ClosedCaptionesReport is used with its spelling as declared.
     */
    override fun report(report: ClosedCaptionesReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: LegalUpdatesReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: ArbitrationReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: RefundFaqReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: CopyrightReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: AdChoicesReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: TvRatingsReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    /**
     * The controller receives whatever the builder returns, unchanged, with nothing filtered or
     * checked in between.
     */
    override fun report(report: TveEnteredReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    override fun report(report: VoiceCommandReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }

    /**
     * Download-start reports come from the download package, but they are routed the same way as
     * every other buildReport case.
     */
    override fun report(report: VideoGameStartDownloadReport) {
        bentoController.report(reportBuilder.buildReport(report))
    }
}
