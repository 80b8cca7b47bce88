/*
 * Pairs a partial write with a full read. readIds returns everything stored as the same entity
 * type that AnalyticsIdsService uploads.
 */
package com.ralleria.android.auth.internal.analytics.repository

import com.ralleria.android.auth.api.analytics.model.AdjustInputEntity
import com.ralleria.android.auth.api.analytics.model.AnalyticsIdsInputEntity

/**
 * Keeps the latest marketing ids; null arguments leave the stored ones as they are.
 */
interface AnalyticsIdsStore {

    fun storeIds(adobeMarketingCloudId: String?, adjust: AdjustInputEntity?)

    fun readIds(): AnalyticsIdsInputEntity
}
