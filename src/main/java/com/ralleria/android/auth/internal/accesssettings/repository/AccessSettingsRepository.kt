/*
 * Retrofit declaration of a GET on access/settings that asks for version 1 of the JSON answer. The
 * configured converters parse the answer into an AccessSettingsEntity.
 */
package com.ralleria.android.auth.internal.accesssettings.repository

import com.ralleria.android.auth.api.accesssettings.model.AccessSettingsEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Which access flows the server offers to this client.
 */
interface AccessSettingsRepository {

    @Headers("Accept: application/json; version=1")
    @GET("access/settings")
    fun getAccessSettings(): Single<AccessSettingsEntity>
}
