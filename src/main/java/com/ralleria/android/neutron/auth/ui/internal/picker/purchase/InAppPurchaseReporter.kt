/*
 * Turns picker and purchase events into tracker reports, with one report object built per call and
 * sent through the single injected Tracker. No state is kept between calls, so the methods can be
 * called in any order. Only the success path converts subscription details, using the private
 * extension at the bottom.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker.purchase

import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.AuthSubscriptionLinkClickReport
import com.quadafen.playplex.reporting.reports.BeganD2CFlowReport
import com.quadafen.playplex.reporting.reports.D2CFlowErrorReport
import com.quadafen.playplex.reporting.reports.RestoreSubscriptionReport
import com.quadafen.playplex.reporting.reports.SubscriptionSuccessReport

import javax.inject.Inject

internal class InAppPurchaseReporter @Inject constructor(
    private val tracker: Tracker,
) {

    fun onRestoreSubscriptionClick() {
        tracker.report(RestoreSubscriptionReport())
    }

    fun onSubscriptionClick(productId: String) {
        tracker.report(AuthSubscriptionLinkClickReport(productId))
    }

    fun onInAppPurchaseFlowError(errorCode: String?) {
        tracker.report(D2CFlowErrorReport(errorCode))
    }

    /**
     * A null subscription still sends a success report; the safe call just leaves
     * purchaseDetailsInfo null.
     */
    fun onInAppPurchaseSuccess(subscriptionDetails: NeutronSubscriptionDetailsEntity?) {
        tracker.report(SubscriptionSuccessReport(purchaseDetailsInfo = subscriptionDetails?.toPurchaseInfo()))
    }

    fun onD2CFlowBegan(productId: String) {
        tracker.report(BeganD2CFlowReport(sku = productId))
    }

    /**
     * Maps the entity onto the report's fields: title becomes productName, id becomes sku, and the
     * price is split into its currency and value.
     */
    private fun NeutronSubscriptionDetailsEntity.toPurchaseInfo() =
        SubscriptionSuccessReport.PurchaseDetailsInfo(
            productName = title,
            sku = id,
            currency = price.currency,
            price = price.value,
        )
}
