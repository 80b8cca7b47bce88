/*
 * Retrofit endpoints for access data, each returning an RxJava Single: a POST to accessToken takes
 * no body and issues new access data, while a POST to accessToken/refresh sends a
 * RefreshTokenInputEntity body.
 */
package com.ralleria.android.auth.internal.accesstoken.repository

import com.ralleria.android.auth.internal.accesstoken.model.GeneratedAccessData
import com.ralleria.android.auth.internal.accesstoken.model.RefreshResponseEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface AccessDataGenerator {

    @Headers("Accept: application/json; version=1")
    @POST("accessToken")
    fun generateAccessData(): Single<GeneratedAccessData>

    /**
     * Content-Type is declared only on this call because only this call sends a body.
     */
    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    @POST("accessToken/refresh")
    fun refreshAccessData(@Body refreshTokenInputEntity: RefreshTokenInputEntity): Single<RefreshResponseEntity>

}
