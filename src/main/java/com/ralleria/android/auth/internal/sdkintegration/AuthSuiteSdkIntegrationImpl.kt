/*
 * Serves access tokens and content access status to an SDK integration by wrapping repository
 * calls in RxJava Singles that run on the IO scheduler and turn outcomes into OperationResult
 * through networkResultMapper. The validity-bound token call decodes the token's middle segment,
 * reads its exp claim with a lazily created JSON parser, and refreshes the token when that expiry
 * falls before the caller's bound. The raw access status call passes the repository's Single
 * through unchanged.
 */
package com.ralleria.android.auth.internal.sdkintegration

import android.util.Base64
import com.squareup.moshi.Json
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessStatus
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.AuthSuiteSdkIntegration
import com.ralleria.android.auth.api.sdkintegration.SdkIntegrationConfig
import com.ralleria.android.auth.api.sdkintegration.model.RawNetworkErrorModel
import com.ralleria.android.auth.api.sdkintegration.model.RawResponse
import com.ralleria.android.auth.internal.accessstatus.repository.ContentAccessStatusRepository
import com.ralleria.android.auth.internal.accesstoken.repository.AccessTokenRepository
import com.ralleria.android.auth.internal.base.parsing.boundary.JsonParser
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.quadafen.util.OperationResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okio.Okio
import java.io.ByteArrayInputStream

internal class AuthSuiteSdkIntegrationImpl(
    private val accessTokenRepository: AccessTokenRepository,
    private val contentAccessStatusRepository: ContentAccessStatusRepository,
    private val networkResultMapper: NetworkResultMapper,
    override val integrationConfig: SdkIntegrationConfig,
    private val jsonParserFactory: JsonParser.Factory
) : AuthSuiteSdkIntegration {

    //Used when parsing access token
    private val parser: JsonParser<AccessTokenClaimSegment> by lazy {
        jsonParserFactory.create(AccessTokenClaimSegment::class)
    }

    override fun getAccessToken(): Single<OperationResult<String, NetworkErrorModel>> {
        // fromCallable delays the repository call until subscription, so any exception it throws
        // becomes an error in the Single.
        return Single.fromCallable { accessTokenRepository.getAccessToken() }
            .mapToResult(networkResultMapper)
            .subscribeOn(Schedulers.io())
    }

    override fun getAccessToken(validUntil: Long): Single<OperationResult<String, NetworkErrorModel>> {
        return Single.fromCallable { accessTokenRepository.getAccessToken() }
            .map {
                // Compared as raw longs, so validUntil must use the exp claim's unit: exp 1000
                // with validUntil 1200 refreshes, but exp 1200 with validUntil 1200 keeps the
                // current token.
                if (getTokenExpirationDate(it) < validUntil) {
                    //refresh access token
                    accessTokenRepository.refreshAccessToken(it)
                } else {
                    //return token we have
                    it
                }
            }
            .mapToResult(networkResultMapper)
            .subscribeOn(Schedulers.io())
    }

    // Reads the "exp" claim from the token's claim segment
    private fun getTokenExpirationDate(accessToken: String): Long {
        // Takes the second dot-separated segment and decodes it as URL-safe base64 without
        // padding. A token with no dot throws here, inside map, so it surfaces as an error in the
        // Single.
        val decodedClaimSegment = Base64.decode(accessToken.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING)
        return parser.fromJson(
            Okio.buffer(Okio.source(ByteArrayInputStream(decodedClaimSegment)))
        ).expiry
    }

    private data class AccessTokenClaimSegment(@Json(name = "exp") val expiry: Long)

    override fun refreshAccessToken(): Single<OperationResult<String, NetworkErrorModel>> {
        /**
         * Passes null where the validity-bound path passes the current token.
         */
        return Single.fromCallable { accessTokenRepository.refreshAccessToken(null) }
            .mapToResult(networkResultMapper)
            .subscribeOn(Schedulers.io())
    }

    override fun checkContentAccessStatusRaw(cobrandingLogoSchema: LogoSchema): Single<OperationResult<RawResponse<ContentAccessStatus>, RawNetworkErrorModel>> {
        // No subscribeOn or mapper is applied here, so threading and error shape come from the
        // repository.
        return contentAccessStatusRepository.getRawAccessStatus(cobrandingLogoSchema)
    }
}
