/*
 * Maps four report types to Adjust event tokens: each report overload picks its token from
 * AdjustClientConfig and hands it to trackEvent, which forwards it to AdjustWrapper. Tokens are
 * read from the config on every call.
 */
package com.ralleria.android.neutron.adjust.internal

import com.ralleria.android.neutron.adjust.integrationapi.AdjustTracker
import com.ralleria.android.neutron.modulesapi.adjust.AdjustClientConfig
import com.quadafen.playplex.reporting.reports.AccountCreationSuccessReport
import com.quadafen.playplex.reporting.reports.MvpdAuthCompleteReport
import com.quadafen.playplex.reporting.reports.SubscriptionSuccessReport
import com.quadafen.playplex.reporting.reports.VideoAdCompletedReport

internal class AdjustTrackerImpl(
    private val adjustWrapper: AdjustWrapper,
    private val adjustClientConfig: AdjustClientConfig
) : AdjustTracker {

    override fun report(accountCreationSuccessReport: AccountCreationSuccessReport) =
        trackEvent(adjustClientConfig.accountCreationSuccessToken)

    override fun report(report: VideoAdCompletedReport) =
        trackEvent(adjustClientConfig.videoAdViewToken)

    override fun report(report: MvpdAuthCompleteReport) =
        trackEvent(adjustClientConfig.mvpdFlowSuccessToken)

    override fun report(report: SubscriptionSuccessReport) =
        trackEvent(adjustClientConfig.subscriptionSuccessToken)

    private fun trackEvent(eventToken: String?) {
        // A null token sends nothing and raises no error, so a null videoAdViewToken turns a
        // VideoAdCompletedReport into a no-op.
        if (eventToken != null) {
            adjustWrapper.trackEventToken(eventToken)
        }
    }
}
