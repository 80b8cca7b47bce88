/*
 * Turns authentication error reports into ReportMaps, with one buildReport overload per report
 * type so the caller's static type picks the mapping. Each overload starts from the factory's
 * common app-event params with a null second argument, then adds channel, error code, step and
 * MVPD values. It ends with withNotApplicableVideoNames, so every error map carries the same
 * placeholder video fields. A null error code falls back to TVEErrorGeneric in every overload.
 */
package com.ralleria.android.neutron.bento.internal.reportbuilders

import com.ralleria.android.neutron.bento.integrationapi.ReportMapFactory
import com.quadafen.playplex.reporting.bento.ReportMap
import com.quadafen.playplex.reporting.bento.constants.ReportingNames
import com.quadafen.playplex.reporting.bento.constants.ReportingValues.ActivityType
import com.quadafen.playplex.reporting.reports.AuthCheckError
import com.quadafen.playplex.reporting.reports.D2CFlowErrorReport
import com.quadafen.playplex.reporting.reports.LogoutError
import com.quadafen.playplex.reporting.reports.MediaTokenFetchErrorReport
import com.quadafen.playplex.reporting.reports.MvpdListFetchErrorReport
import com.quadafen.playplex.reporting.reports.MvpdLoginErrorReport

import javax.inject.Inject

class NeutronBentoAuthErrorsReportBuilder @Inject constructor(
    private val reportMapFactory: ReportMapFactory
) {

    fun buildReport(report: MvpdListFetchErrorReport): ReportMap = reportMapFactory
        .commonParamsForAppEvents(ActivityType.TVE_ERROR, null)
        .put(ReportingNames.CHANNEL, "auth selection screen")
        .put(ReportingNames.TVE_ERRCODE, report.errorCode ?: "TVEErrorGeneric")
        .put(ReportingNames.TVE_STEP, "TVE:auth selection screen:Error")
        .put(ReportingNames.TVE_MVPD, "none-selected")
        .withNotApplicableVideoNames()

    /**
     * The error code is picked in priority order: missingPermission wins, then errorCode, then the
     * generic fallback. For example, missingPermission true with errorCode E1 still reports
     * TVENoAuthZ, while false with a null code reports TVEErrorGeneric. Unlike the list-fetch
     * overload, the MVPD comes from the report rather than a fixed none-selected value.
     */
    fun buildReport(report: MvpdLoginErrorReport): ReportMap {
        return reportMapFactory
            .commonParamsForAppEvents(ActivityType.TVE_ERROR, null)
            .put(ReportingNames.CHANNEL, "auth selection screen")
            .put(
                ReportingNames.TVE_ERRCODE,
                if (report.missingPermission) "TVENoAuthZ" else report.errorCode ?: "TVEErrorGeneric"
            )
            .put(ReportingNames.TVE_STEP, "TVE:auth selection screen:Error")
            .put(ReportingNames.TVE_MVPD, report.mvpdCode)
            .withNotApplicableVideoNames()
    }

    fun buildReport(report: LogoutError): ReportMap = reportMapFactory
        .commonParamsForAppEvents(ActivityType.TVE_ERROR, null)
        .put(ReportingNames.CHANNEL, "settings")
        .put(ReportingNames.TVE_ERRCODE, report.errorCode ?: "TVEErrorGeneric")
        .put(ReportingNames.TVE_STEP, "TVE:settings:Error")
        .put(ReportingNames.TVE_MVPD, report.mvpd)
        .withNotApplicableVideoNames()

    /**
     * Uses TVE_AUTH_ERROR instead of TVE_ERROR. The MVPD depends on access method: MVPD-type
     * access reports the report's mvpd, or none-selected when that is null, and any other access
     * reports Direct To Consumer whatever mvpd holds.
     */
    fun buildReport(report: MediaTokenFetchErrorReport): ReportMap {
        return reportMapFactory
            .commonParamsForAppEvents(ActivityType.TVE_AUTH_ERROR, null)
            .put(ReportingNames.CHANNEL, "Player")
            .put(ReportingNames.TVE_ERRCODE, report.errorCode ?: "TVEErrorGeneric")
            .put(ReportingNames.TVE_STEP, "TVE:video:Error")
            .put(
                ReportingNames.TVE_MVPD,
                if (report.isMvpdAccessMethodType) report.mvpd ?: "none-selected" else "Direct To Consumer"
            )
            .withNotApplicableVideoNames()
    }

    fun buildReport(report: AuthCheckError): ReportMap = reportMapFactory
        .commonParamsForAppEvents(ActivityType.TVE_AUTH_ERROR, null)
        .put(ReportingNames.CHANNEL, "loading screen")
        .put(ReportingNames.TVE_ERRCODE, report.errorCode ?: "TVEErrorGeneric")
        .put(ReportingNames.TVE_STEP, "TVE:loading screen:Error")
        .put(ReportingNames.TVE_MVPD, "none-selected")
        .withNotApplicableVideoNames()

    /**
     * Reads the code from the report's error property, not errorCode, and always labels the MVPD
     * as Direct To Consumer under the TVE_D2C_ERROR activity type.
     */
    fun buildReport(report: D2CFlowErrorReport): ReportMap = reportMapFactory
        .commonParamsForAppEvents(ActivityType.TVE_D2C_ERROR, null)
        .put(ReportingNames.CHANNEL, "auth selection screen")
        .put(ReportingNames.TVE_ERRCODE, report.error ?: "TVEErrorGeneric")
        .put(ReportingNames.TVE_STEP, "TVE:auth selection screen:Error")
        .put(ReportingNames.TVE_MVPD, "Direct To Consumer")
        .withNotApplicableVideoNames()

    /**
     * Shared tail of every error overload: it runs on the map built so far and returns put's
     * result, so this value is what buildReport returns.
     */
    private fun ReportMap.withNotApplicableVideoNames() =
        this.put(ReportingNames.VID_FRANCHISE, "No Franchise")
            .put(ReportingNames.VID_EPTITLE, "no-eptitle")
            .put(ReportingNames.EP_MGID, "n/a")
}
