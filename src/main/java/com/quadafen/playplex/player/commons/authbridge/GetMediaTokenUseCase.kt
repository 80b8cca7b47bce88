/*
 * Builds a media token request from the configured auth group and the held content, and returns
 * the auth suite's single for it.
 */
package com.quadafen.playplex.player.commons.authbridge

import com.ralleria.android.auth.api.AuthSuiteOperations
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenInputEntity
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenResponse
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.quadafen.util.OperationResult
import io.reactivex.Single

class GetMediaTokenUseCase(
    private val authConfig: AuthConfig,
    private val authSuiteOperations: AuthSuiteOperations,
    private val mediaTokenContentHolder: MediaTokenContentHolder
) {

    fun execute(): Single<OperationResult<MediaTokenResponse, NetworkErrorModel>> {

        // setContent must have been called on the holder first; a null content makes the !! throw
        // before any request is made.
        val mediaTokenInput = MediaTokenInputEntity(
            authConfig.authGroup,
            mediaTokenContentHolder.content!!
        )

        return authSuiteOperations.getMediaToken(mediaTokenInput)
    }
}
