/*
 * Retrofit GET of one provider's details, with the code as path segment and the logo schema, when
 * present, as a query value written through its string form; emits one MvpdDetailsEntity.
 */
package com.ralleria.android.auth.internal.mvpd.repository

import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.accessstatus.model.MvpdDetailsEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface ProviderDetailsRepository {

    /**
     * A null logo schema is left out of the request.
     */
    @Headers("Accept: application/json; version=1")
    @GET("mvpds/{mvpdCode}")
    fun getDetails(
        @Path("mvpdCode") mvpdCode: String,
        @Query("logoSchema") logoSchema: LogoSchema?
    ): Single<MvpdDetailsEntity>
}
