/*
 * Declares token and raw status access for other services. Using the documented rule for
 * getAccessToken with validUntil: a token whose exp is 1000 is refreshed when validUntil is 1200.
 * It is returned as it is when validUntil is 900.
 */
package com.ralleria.android.auth.api.sdkintegration

import com.ralleria.android.auth.api.accessstatus.model.ContentAccessStatus
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawNetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawResponse
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * Lower-level access for code that talks to other services on the user's behalf (web views,
 * players): the device access token and the raw access status.
 */
interface AuthSuiteSdkIntegration {

    /**
     * Configuration for this integration.
     */
    val integrationConfig: SdkIntegrationConfig

    /**
     * The current access token, generated first if the device has none.
     */
    fun getAccessToken(): Single<OperationResult<String, NetworkErrorModel>>

    /**
     * The current access token, refreshed first if it expires before [validUntil] (seconds since
     * the epoch, as in the token's "exp" claim).
     */
    fun getAccessToken(validUntil: Long): Single<OperationResult<String, NetworkErrorModel>>

    /**
     * Returns a new token in the result, or a NetworkErrorModel on failure.
     */
    fun refreshAccessToken(): Single<OperationResult<String, NetworkErrorModel>>

    /**
     * The access status both parsed and as the server sent it.
     */
    fun checkContentAccessStatusRaw(cobrandingLogoSchema: LogoSchema): Single<OperationResult<RawResponse<ContentAccessStatus>, RawNetworkErrorModel>>
}
