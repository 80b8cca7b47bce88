/*
 * Keeps the Adobe Marketing Cloud id and the Adjust id pair in a string key-value store and reads
 * them back as one AnalyticsIdsInputEntity. storeIds merges rather than overwrites: null inputs
 * keep what is already stored, and each key is written only when its value differs. readIds
 * rebuilds the Adjust entity only when both of its keys have values.
 */
package com.ralleria.android.auth.internal.analytics.repository

import com.ralleria.android.auth.api.analytics.model.AdjustInputEntity
import com.ralleria.android.auth.api.analytics.model.AnalyticsIdsInputEntity
import com.ralleria.android.auth.internal.base.repository.KeyValueStore

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class AnalyticsIdsStoreImpl(private val idsStorage: KeyValueStore<String>) : AnalyticsIdsStore {

    // lock used to assure atomicity in storeIds and readIds
    private val lock = ReentrantLock()

    override fun storeIds(adobeMarketingCloudId: String?, adjust: AdjustInputEntity?) {
        lock.withLock {
            setAdobeMarketingIdIfChanged(adobeMarketingCloudId)
            setAdjustMarketingIdsIfChanged(adjust)
        }
    }

    /**
     * A null id leaves the stored one untouched, so it can never be cleared through storeIds.
     */
    private fun setAdobeMarketingIdIfChanged(adobeMarketingCloudId: String?) {
        if (adobeMarketingCloudId != null) {
            if (idsStorage.get(KEY_ANALYTICS_ADOBE_MARKETING_CLOUD_ID) != adobeMarketingCloudId) {
                idsStorage.set(KEY_ANALYTICS_ADOBE_MARKETING_CLOUD_ID, adobeMarketingCloudId)
            }
        }
    }

    /**
     * The two Adjust keys are compared and written separately; a null adjust changes neither.
     */
    private fun setAdjustMarketingIdsIfChanged(adjust: AdjustInputEntity?) {
        if (adjust != null) {
            if (idsStorage.get(KEY_ANALYTICS_ADJUST_ID) != adjust.adid) {
                idsStorage.set(KEY_ANALYTICS_ADJUST_ID, adjust.adid)
            }
            if (idsStorage.get(KEY_ANALYTICS_GPS_ADID) != adjust.gpsAdid) {
                idsStorage.set(KEY_ANALYTICS_GPS_ADID, adjust.gpsAdid)
            }
        }
    }

    override fun readIds(): AnalyticsIdsInputEntity {
        lock.withLock {
            return AnalyticsIdsInputEntity(
                adobeMarketingCloudId = idsStorage.get(KEY_ANALYTICS_ADOBE_MARKETING_CLOUD_ID),
                adjust = createAdjustInputEntity()
            )
        }
    }

    /**
     * Called only while readIds holds the lock. If either key is absent the result is null,
     * matching decapsulateData in the worker.
     */
    private fun createAdjustInputEntity(): AdjustInputEntity? {
        val adjustId = idsStorage.get(KEY_ANALYTICS_ADJUST_ID)
        val adjustGpsAdid = idsStorage.get(KEY_ANALYTICS_GPS_ADID)

        return if (adjustId == null || adjustGpsAdid == null) null else AdjustInputEntity(adjustId, adjustGpsAdid)
    }

    internal companion object {
        const val KEY_ANALYTICS_ADOBE_MARKETING_CLOUD_ID = "fwCV6arPB3DASuTW"
        const val KEY_ANALYTICS_ADJUST_ID = "3d3c8c049c40fd4007f4a99ccd5edfb0"
        const val KEY_ANALYTICS_GPS_ADID = "2848ebdb-09b4-4231-92dc-b434c4a025e8"
    }
}
