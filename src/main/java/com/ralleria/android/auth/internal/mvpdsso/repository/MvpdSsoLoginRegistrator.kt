/*
 * Retrofit POST whose body is the serialized MvpdSsoLoginInputEntity, labelled as JSON version 1
 * by the Content-Type header. The Completable carries no response data, only completion or error.
 */
package com.ralleria.android.auth.internal.mvpdsso.repository

import com.ralleria.android.auth.internal.mvpdsso.repository.model.MvpdSsoLoginInputEntity
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Registers a TV provider single sign-on that arrived as a deep link.
 */
internal interface MvpdSsoLoginRegistrator {

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    @POST("access/mvpdSso")
    fun registerMvpdSsoLogin(@Body input: MvpdSsoLoginInputEntity): Completable
}
