/*
 * Reports a successful subscription with optional purchase details (null by default) and passes
 * itself to the tracker's report overload for this type.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker
import java.math.BigDecimal

class SubscriptionSuccessReport(
    val purchaseDetailsInfo: PurchaseDetailsInfo? = null
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * Always returns this fixed text, so purchase details never appear here.
     */
    override fun toString(): String {
        return "SubscriptionSuccessReport{}"
    }

    data class PurchaseDetailsInfo(
        val productName: String,
        val sku: String,
        val currency: String,
        val price: BigDecimal
    )
}
