/*
 * Retrofit service for secure assets. The caller passes each full URL, and the assets request also
 * sends the media token in a header.
 */
package com.ralleria.android.neutron.pav.internal.assets

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

private const val MEDIA_TOKEN_HEADER = "x-via-tve-mediatoken"

interface SecureAssetsRepository {
    @GET
    fun getAssetManifest(@Url url: String): Single<AssetManifest>

    @GET
    fun getAssets(@Url url: String, @Header(MEDIA_TOKEN_HEADER) mediaToken: String): Single<AssetsResponse>
}
