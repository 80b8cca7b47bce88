/*
 * Implements the `FreePreviewOperations` API by delegating to injected collaborators. Starting a
 * preview reads the device identifier from `DeviceIdRepository`, sends it through
 * `StartFreePreviewService` and maps the response to an `OperationResult` with the shared
 * `NetworkResultMapper`. Promo-code lookups go straight to `FreePreviewDetailsRepository`, which
 * already returns a mapped result, so no mapping is applied here for them.
 */
package com.ralleria.android.auth.internal.freepreview

import com.ralleria.android.auth.api.FreePreviewOperations
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.freepreview.model.PromoCodeDetails
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.ralleria.android.auth.internal.freepreview.boundary.StartFreePreviewService
import com.ralleria.android.auth.internal.freepreview.model.FreePreviewStartResponseEntity
import com.ralleria.android.auth.internal.freepreview.repository.DeviceIdRepository
import com.ralleria.android.auth.internal.freepreview.repository.FreePreviewDetailsRepository
import com.quadafen.util.OperationResult
import io.reactivex.Single

internal class FreePreviewOperationsImpl(
    private val freePreviewDetailsRepository: FreePreviewDetailsRepository,
    private val startFreePreviewService: StartFreePreviewService,
    private val deviceIdRepository: DeviceIdRepository,
    private val networkResultMapper: NetworkResultMapper
) : FreePreviewOperations {

    /**
     * `deviceId` is read when this method is called, before the `Single` is returned. On success
     * the entity carries the instant at which the preview expires.
     */
    override fun startFreePreview(): Single<OperationResult<FreePreviewStartResponseEntity, NetworkErrorModel>> {
        return startFreePreviewService.startFreePreview(deviceIdRepository.deviceId).mapToResult(networkResultMapper)
    }

    override fun getPromoCodeDetails(providerUserId: String): Single<OperationResult<PromoCodeDetails, NetworkErrorModel>> {
        return freePreviewDetailsRepository.getPromoCodeDetails(providerUserId)
    }
}
