/*
 * Stores incoming marketing ids and schedules a WorkManager upload of the stored set. It does this
 * both when new ids arrive and when new access data is created.
 */
package com.ralleria.android.auth.internal.analytics.repository

import androidx.work.WorkManager
import com.ralleria.android.auth.api.analytics.model.AdjustInputEntity
import com.ralleria.android.auth.internal.accesstoken.model.AccessData

class AnalyticsIdsSenderImpl(
    private val analyticsIdsStore: AnalyticsIdsStore,
    private val workManager: WorkManager
) : AnalyticsIdsSender {

    override fun sendMarketingIds(
        adobeMarketingCloudId: String?,
        adjust: AdjustInputEntity?
    ) {
        if (adobeMarketingCloudId == null && adjust == null) {
            return
        }

        // The ids are written before they are read back, so the scheduled entity comes from the
        // store's contents and not directly from the arguments.
        analyticsIdsStore.storeIds(adobeMarketingCloudId, adjust)

        val analyticsIdsInputEntity = analyticsIdsStore.readIds()

        if (!analyticsIdsInputEntity.isEmpty()) {
            AnalyticsIdsSenderWorker.scheduleSendingAnalyticsIds(
                workManager,
                analyticsIdsInputEntity
            )
        }
    }

    override fun onNewAccessDataCreated(accessData: AccessData) {
        // New access data triggers a resend of whatever is stored, and nothing is scheduled while
        // the store is empty.
        val analyticsIdsInputEntity = analyticsIdsStore.readIds()

        if (!analyticsIdsInputEntity.isEmpty()) {
            AnalyticsIdsSenderWorker.scheduleSendingAnalyticsIds(
                workManager,
                analyticsIdsInputEntity
            )
        }
    }
}
