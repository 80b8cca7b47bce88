/*
 * Retrofit GET of one video game envelope from a caller-supplied URL, delivered as an RxJava
 * Single.
 */
package com.ralleria.android.neutron.pav.internal.download.endpoint

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface VideoGamePropertyRepository {

    @GET
    fun getVideoGame(
        @Url endpoint: String
    ): Single<VideoGameEnvelopeAPI>
}
