/*
 * Groups tracker callbacks for authentication events: auth checks, Mvpd picking, start and
 * completion, login, list-fetch, logout and media token errors, and the roadblock and auth screen
 * entries. Every overload has an empty default body, so implementers override only what they
 * record and the rest do nothing. The overload is chosen by the argument's compile-time type.
 */
package com.quadafen.playplex.reporting.tracker

import com.quadafen.playplex.reporting.reports.AuthCheckError
import com.quadafen.playplex.reporting.reports.AuthRoadBlockGetStartedClickReport
import com.quadafen.playplex.reporting.reports.AuthSubscriptionLinkClickReport
import com.quadafen.playplex.reporting.reports.AuthSubscriptionStartReport
import com.quadafen.playplex.reporting.reports.LogoutError
import com.quadafen.playplex.reporting.reports.LogoutReport
import com.quadafen.playplex.reporting.reports.MediaTokenFetchErrorReport
import com.quadafen.playplex.reporting.reports.MvpdAuthCompleteReport
import com.quadafen.playplex.reporting.reports.MvpdAuthStartReport
import com.quadafen.playplex.reporting.reports.MvpdListFetchErrorReport
import com.quadafen.playplex.reporting.reports.MvpdLoginErrorReport
import com.quadafen.playplex.reporting.reports.MvpdPickReport
import com.quadafen.playplex.reporting.reports.UserAuthCheckReport
import com.quadafen.playplex.reporting.reports.page.AuthRoadBlockEnteredReport
import com.quadafen.playplex.reporting.reports.page.AuthScreenEnteredReport

interface AuthTracker {
    fun report(report: AuthCheckError) {}
    fun report(report: AuthRoadBlockGetStartedClickReport) {}
    fun report(report: AuthSubscriptionLinkClickReport) {}
    fun report(report: AuthSubscriptionStartReport) {}
    fun report(report: LogoutError) {}
    fun report(report: LogoutReport) {}
    fun report(report: MediaTokenFetchErrorReport) {}
    fun report(report: MvpdAuthCompleteReport) {}
    fun report(report: MvpdAuthStartReport) {}
    fun report(report: MvpdListFetchErrorReport) {}
    fun report(report: MvpdLoginErrorReport) {}
    fun report(report: MvpdPickReport) {}
    fun report(report: UserAuthCheckReport) {}
    /**
     * AuthRoadBlockEnteredReport comes from the page package and is a separate type from
     * AuthRoadBlockGetStartedClickReport above, so entering the roadblock and clicking get-started
     * are recorded by different overrides.
     */
    fun report(report: AuthRoadBlockEnteredReport) {}
    fun report(report: AuthScreenEnteredReport) {}
}
