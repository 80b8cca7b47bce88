/*
 * Retrofit DELETE on access. The Completable completes on a successful status and errors
 * otherwise.
 */
package com.ralleria.android.auth.internal.dropaccess.repository

import io.reactivex.Completable
import retrofit2.http.DELETE
import retrofit2.http.Headers

/**
 * Drops every droppable access method of the device.
 */
interface DropContentAccessService {

    @Headers("Accept: application/json; version=1")
    @DELETE("access")
    fun dropContentAccess(): Completable
}
