/*
 * Retrofit GET for one provider user's promo code details. The id is URL-encoded into the path,
 * and the version-1 JSON answer is parsed into PromoCodeDetails.
 */
package com.ralleria.android.auth.internal.freepreview.boundary

import com.ralleria.android.auth.api.freepreview.model.PromoCodeDetails
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface PromoCodeDetailsService {

    @Headers("Accept: application/json; version=1")
    @GET("access/freePreview/promoCode/{providerUserId}")
    fun getPromoCodeDetails(@Path("providerUserId") providerUserId: String): Single<PromoCodeDetails>
}
