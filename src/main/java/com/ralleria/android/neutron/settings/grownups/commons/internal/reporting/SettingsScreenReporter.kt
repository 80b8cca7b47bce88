/*
 * Reports sign-out outcomes to the tracker, each call sending one report built from the given mvpd
 * string.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.reporting

import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.LogoutError
import com.quadafen.playplex.reporting.reports.LogoutReport
import javax.inject.Inject

class SettingsScreenReporter @Inject internal constructor(
    private val tracker: Tracker,
    private val navIdParamUpdater: NavIdParamUpdater
) {

    fun onLogout(mvpd: String) {
        tracker.report(LogoutReport(mvpd))
        // Only a successful logout sets the navigation id; the error path leaves it untouched.
        navIdParamUpdater.setNavId("Settings:Sign Out Button")
    }

    fun onLogoutError(mvpd: String, errorCode: String?) {
        // A null errorCode is passed to the report as is.
        tracker.report(LogoutError(mvpd, errorCode))
    }
}
