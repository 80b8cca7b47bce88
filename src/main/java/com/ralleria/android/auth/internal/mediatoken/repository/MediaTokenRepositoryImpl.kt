/*
 * Forwards a media token request to the response repository and converts its Single through
 * mapToResult, using the injected mapper. The result is an OperationResult of MediaTokenResponse
 * or NetworkErrorModel. It keeps no state besides its two injected collaborators.
 */
package com.ralleria.android.auth.internal.mediatoken.repository

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenInputEntity
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenResponse
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.quadafen.util.OperationResult

import io.reactivex.Single

internal class MediaTokenRepositoryImpl(
    private val responseRepository: MediaTokenResponseRepository,
    private val networkResultMapper: NetworkResultMapper
) : MediaTokenRepository {
    override fun getMediaToken(input: MediaTokenInputEntity): Single<OperationResult<MediaTokenResponse, NetworkErrorModel>> {
        return responseRepository.getMediaToken(input).mapToResult(networkResultMapper)
    }
}
