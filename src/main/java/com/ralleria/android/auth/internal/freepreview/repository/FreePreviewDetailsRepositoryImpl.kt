/*
 * Fetches promo-code details by calling `PromoCodeDetailsService` with the provider user ID. The
 * response is converted into an `OperationResult` through `mapToResult` and the injected
 * `NetworkResultMapper`.
 */
package com.ralleria.android.auth.internal.freepreview.repository

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.freepreview.model.PromoCodeDetails
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.ralleria.android.auth.internal.freepreview.boundary.PromoCodeDetailsService
import com.quadafen.util.OperationResult
import io.reactivex.Single

internal class FreePreviewDetailsRepositoryImpl(
    private val promoCodeDetailsService: PromoCodeDetailsService,
    private val resultMapper: NetworkResultMapper
) : FreePreviewDetailsRepository {

    /**
     * `providerUserId` is forwarded unchanged, and this class adds no validation or caching.
     */
    override fun getPromoCodeDetails(providerUserId: String): Single<OperationResult<PromoCodeDetails, NetworkErrorModel>> {
        return promoCodeDetailsService.getPromoCodeDetails(providerUserId)
            .mapToResult(resultMapper)
    }
}
