/*
 * Retrofit POST with no body that starts a free preview for the device id given as a query
 * parameter. The answer is parsed into a FreePreviewStartResponseEntity.
 */
package com.ralleria.android.auth.internal.freepreview.boundary

import com.ralleria.android.auth.internal.freepreview.model.FreePreviewStartResponseEntity
import io.reactivex.Single
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface StartFreePreviewService {

    @Headers("Accept: application/json; version=1")
    @POST("access/freePreview")
    fun startFreePreview(@Query("deviceId") deviceId: String): Single<FreePreviewStartResponseEntity>
}
