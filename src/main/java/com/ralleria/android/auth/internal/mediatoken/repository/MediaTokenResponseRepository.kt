/*
 * Retrofit POST that sends a MediaTokenInputEntity as a version-1 JSON body and parses the answer
 * into a MediaTokenResponse. A refusal arrives as the Single's error rather than as an empty
 * value.
 */
package com.ralleria.android.auth.internal.mediatoken.repository

import com.ralleria.android.auth.api.mediatoken.model.MediaTokenInputEntity
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * A media token for one piece of content, issued only when an access method authorizes it.
 */
interface MediaTokenResponseRepository {

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    @POST("mediaToken")
    fun getMediaToken(@Body input: MediaTokenInputEntity): Single<MediaTokenResponse>
}
