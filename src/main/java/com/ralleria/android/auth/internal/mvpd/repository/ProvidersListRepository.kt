/*
 * Fetches the providers list in one Retrofit GET, choosing the short or full list and the logo
 * schema through query parameters, both non-null here.
 */
package com.ralleria.android.auth.internal.mvpd.repository

import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.mvpd.model.ProvidersListEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The TV providers the user can sign in with.
 */
interface ProvidersListRepository {

    @Headers("Accept: application/json; version=1")
    @GET("mvpds")
    fun getMvpds(
        @Query("listType") listType: MvpdsListType,
        @Query("logoSchema") logoSchema: LogoSchema
    ): Single<ProvidersListEntity>

    /**
     * TOP is the short list shown first, ALL every provider; sent as the server's name for it.
     */
    enum class MvpdsListType(private val backendValue: String) {
        TOP("top"),
        ALL("all");

        // Retrofit writes a query value through toString(), so returning backendValue sends
        // listType=all rather than the constant name ALL.
        override fun toString(): String = backendValue
    }
}
