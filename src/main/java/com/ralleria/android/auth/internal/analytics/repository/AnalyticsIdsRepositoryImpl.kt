/*
 * Passes analytics identifiers straight to AnalyticsIdsService and returns its Completable
 * unchanged, with no mapping, retry or error handling of its own.
 */
package com.ralleria.android.auth.internal.analytics.repository

import com.ralleria.android.auth.api.analytics.model.AnalyticsIdsInputEntity
import com.ralleria.android.auth.internal.analytics.boundary.AnalyticsIdsService
import io.reactivex.Completable

class AnalyticsIdsRepositoryImpl(
    private val analyticsIdsService: AnalyticsIdsService
) : AnalyticsIdsRepository {

    override fun sendAnalyticsIdentifiers(analyticsIdsInputEntity: AnalyticsIdsInputEntity): Completable {
        return analyticsIdsService.sendAnalyticsIdentifiers(analyticsIdsInputEntity)
    }
}
