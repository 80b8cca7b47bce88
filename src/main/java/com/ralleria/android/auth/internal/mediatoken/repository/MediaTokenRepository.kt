/*
 * Declares the media token lookup and a factory that builds it. create asks the network services
 * factory for a MediaTokenResponseRepository and wraps it, together with the result mapper, in
 * MediaTokenRepositoryImpl. Callers then get a Single that resolves to an OperationResult holding
 * either a MediaTokenResponse or a NetworkErrorModel.
 */
package com.ralleria.android.auth.internal.mediatoken.repository

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenInputEntity
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenResponse
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.quadafen.util.OperationResult

import io.reactivex.Single

internal interface MediaTokenRepository {

    fun getMediaToken(input: MediaTokenInputEntity): Single<OperationResult<MediaTokenResponse, NetworkErrorModel>>

    companion object Factory {

        fun create(
            networkServicesFactory: NetworkServicesFactory,
            networkResultMapper: NetworkResultMapper
        ): MediaTokenRepository {

            val repository = networkServicesFactory.create(MediaTokenResponseRepository::class)

            return MediaTokenRepositoryImpl(repository, networkResultMapper)
        }
    }
}
