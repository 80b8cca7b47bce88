/*
 * Declares the Retrofit endpoints for activation codes: a POST that creates activation data from a
 * request body, and a GET that reads the sign-in status of one code, each returning a single
 * RxJava reply.
 */
package com.ralleria.android.auth.internal.activationcode.gateway

import com.ralleria.android.auth.api.activationcode.model.ActivationCodeStatusEntity
import com.ralleria.android.auth.api.activationcode.model.ActivationCodeStatusEntity.SignInStatus
import com.ralleria.android.auth.api.activationcode.model.ActivationDataEntity
import com.ralleria.android.auth.internal.activationcode.model.ActivationDataInputEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ActivationCodeService {

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    /**
     * Both headers pin version 1 of the JSON format for the request body and for the reply.
     */
    @POST("access/activationCode")
    fun generateActivationData(
        @Body activationDataInputEntity: ActivationDataInputEntity
    ): Single<ActivationDataEntity>

    /**
     * Only Accept is set here, because this GET sends no body.
     */
    @GET("access/activationCode/{activationCode}")
    @Headers("Accept: application/json; version=1")
    fun getActivationCodeStatus(
        @Path("activationCode") activationCode: String,
        @Query("waitWithLastKnownStatus") lastKnownStatus: SignInStatus
    ): Single<ActivationCodeStatusEntity>
}
