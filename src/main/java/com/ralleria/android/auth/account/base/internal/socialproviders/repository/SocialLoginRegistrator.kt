/*
 * Declares one Retrofit POST that sends a provider's login code, and optionally a secret, with the
 * provider type as a path segment.
 */
package com.ralleria.android.auth.account.base.internal.socialproviders.repository

import com.ralleria.android.auth.api.base.model.SocialProviderType
import io.reactivex.Completable
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Registers the code an external social login returned, which signs the device in.
 */
interface SocialLoginRegistrator {

    @Headers("Accept: application/json; version=1")
    @POST("access/social/{socialProviderType}")
    fun registerSocialLoginResult(
        @Path("socialProviderType") socialProviderType: SocialProviderType,
        @Query("authCode") authCode: String,
        @Query("authSecret") authSecret: String?
    ): Completable
}
