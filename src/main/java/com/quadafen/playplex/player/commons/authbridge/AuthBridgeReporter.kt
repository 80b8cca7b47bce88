/*
 * Turns a failed media token fetch for an authorized user into one tracker report, shaped by how
 * that user gets content access.
 */
package com.quadafen.playplex.player.commons.authbridge

import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.MediaTokenFetchErrorReport
import javax.inject.Inject

class AuthBridgeReporter @Inject constructor(
    private val tracker: Tracker
) {

    fun reportMediaTokenFetchError(
        authInfo: AuthCheckInfo.Authorized,
        errorCode: AuthSuiteBackendError.Code?
    ) {
        val contentAccessMethod = authInfo.contentAccessMethod
        val isMvpdSubscriptionType = contentAccessMethod is ContentAccessMethod.Mvpd
        // Only MVPD and in-app purchase access produce a report; any other access method falls
        // through the when and nothing is sent.
        when {
            // MVPD reports carry the cobranding name, while in-app reports pass null there; a null
            // error code gives a null backend value in both.
            isMvpdSubscriptionType -> tracker.report(
                MediaTokenFetchErrorReport(
                    isMvpdSubscriptionType,
                    (contentAccessMethod as ContentAccessMethod.Mvpd).cobranding.name,
                    errorCode?.backendValue
                )
            )

            contentAccessMethod is ContentAccessMethod.InAppPurchase ->
                tracker.report(MediaTokenFetchErrorReport(isMvpdSubscriptionType, null, errorCode?.backendValue))
        }
    }
}
