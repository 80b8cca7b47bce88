/*
 * Turns the outcome of the auth check into tracker events: a UserAuthCheckReport when the check
 * completed and an AuthCheckError that carries the backend error code.
 */
package com.ralleria.android.neutron.core.splash.reporting.reporter

import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.AuthCheckError
import com.quadafen.playplex.reporting.reports.UserAuthCheckReport
import javax.inject.Inject

class AuthFlowReporter @Inject constructor(private val tracker: Tracker) {

    fun reportUserAuthCheck(authDays: Long?, authExpired: Boolean?, purchasedFrom: String?) {
        tracker.report(prepareUserAuthCheckReport(authDays, authExpired, purchasedFrom))
    }

    fun reportAuthCheckError(errorCode: AuthSuiteBackendError.Code?) {
        // A null code still sends an error report, with a null backend value.
        tracker.report(AuthCheckError(errorCode?.backendValue))
    }

    /**
     * A missing authDays is reported as 0, while authExpired and purchasedFrom stay null when
     * absent.
     */
    private fun prepareUserAuthCheckReport(
        authDays: Long?,
        authExpired: Boolean?,
        purchasedFrom: String?,
    ) =
        UserAuthCheckReport(
            authDays = authDays ?: 0L,
            authExpired = authExpired,
            purchasedFrom = purchasedFrom
        )
}
