/*
 * Declares the calls to start a device's free preview and to read promo code details.
 */
package com.ralleria.android.auth.api

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.freepreview.model.PromoCodeDetails
import com.ralleria.android.auth.internal.freepreview.model.FreePreviewStartResponseEntity
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * Both calls report failures as a NetworkErrorModel in their result.
 */
interface FreePreviewOperations {

    /**
     * Starts a free preview for this device; the response tells when it expires.
     */
    fun startFreePreview(): Single<OperationResult<FreePreviewStartResponseEntity, NetworkErrorModel>>

    /**
     * Details of the promo code behind a free-preview access method, looked up by its provider
     * user id.
     */
    fun getPromoCodeDetails(providerUserId: String): Single<OperationResult<PromoCodeDetails, NetworkErrorModel>>
}
