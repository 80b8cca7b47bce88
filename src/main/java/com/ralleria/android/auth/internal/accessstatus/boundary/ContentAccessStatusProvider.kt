/*
 * Retrofit declaration of the status request. The answer comes back wrapped in RawResponse rather
 * than as the bare model.
 */
package com.ralleria.android.auth.internal.accessstatus.boundary

import com.ralleria.android.auth.api.accessstatus.model.ContentAccessStatus
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.sdkintegration.model.RawResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The device's access status: the access methods in use and the resource groups they unlock.
 */
interface ContentAccessStatusProvider {

    @Headers("Accept: application/json; version=1")
    @GET("access/status")
    fun getRawAccessStatus(
        @Query("cobrandingLogoSchema") cobrandingLogoSchema: LogoSchema
    ): Single<RawResponse<ContentAccessStatus>>
}
