/*
 * Declares the contract for sending analytics identifiers as a Completable. Its Factory builds the
 * implementation from an AnalyticsIdsService that networkServicesFactory creates without a service
 * type argument.
 */
package com.ralleria.android.auth.internal.analytics.repository

import com.ralleria.android.auth.api.analytics.model.AnalyticsIdsInputEntity
import com.ralleria.android.auth.internal.analytics.boundary.AnalyticsIdsService
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import io.reactivex.Completable

interface AnalyticsIdsRepository {

    object Factory {
        fun create(networkServicesFactory: NetworkServicesFactory): AnalyticsIdsRepository {
            val analyticsIdsService = networkServicesFactory.create(AnalyticsIdsService::class)
            return AnalyticsIdsRepositoryImpl(analyticsIdsService)
        }
    }

    fun sendAnalyticsIdentifiers(analyticsIdsInputEntity: AnalyticsIdsInputEntity): Completable
}
