/*
 * Declares the lookup of promo-code details for a provider user ID, plus a factory that builds its
 * implementation. `create` obtains a `PromoCodeDetailsService` from `NetworkServicesFactory` and
 * wraps it, with the result mapper, in `FreePreviewDetailsRepositoryImpl`.
 */
package com.ralleria.android.auth.internal.freepreview.repository

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.freepreview.model.PromoCodeDetails
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.freepreview.boundary.PromoCodeDetailsService
import com.quadafen.util.OperationResult
import io.reactivex.Single

interface FreePreviewDetailsRepository {
    /**
     * Yields the details on success or a `NetworkErrorModel` on failure, both wrapped in
     * `OperationResult`.
     */
    fun getPromoCodeDetails(providerUserId: String): Single<OperationResult<PromoCodeDetails, NetworkErrorModel>>

    companion object Factory {

        fun create(
            networkServicesFactory: NetworkServicesFactory,
            networkResultMapper: NetworkResultMapper
        ): FreePreviewDetailsRepository {
            val promoCodeDetailsService =
                networkServicesFactory.create<PromoCodeDetailsService>(PromoCodeDetailsService::class)
            return FreePreviewDetailsRepositoryImpl(promoCodeDetailsService, networkResultMapper)
        }
    }
}
