/*
 * Supplies the player with an auth bridge that fetches a media token on request and answers
 * through the caller's callbacks. A success passes the provider taken from the response's access
 * method together with the token. A failure may be reported, is mapped to an exception and a
 * player error code, and is then passed to the failure callback. The current provider comes from
 * the latest auth check info held in the repository, not from any token fetch.
 */
package com.quadafen.playplex.player.commons.authbridge

import com.sybenia.shared.core.makeExhaustive
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenResponse
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.quadafen.android.player.auth.AuthBridge
import com.quadafen.android.player.auth.AuthProvider
import com.quadafen.android.player.auth.AuthToken
import com.quadafen.util.ErrorCode
import com.quadafen.util.OperationResult

class AuthBridgeWrapper(
    private val latestAuthCheckInfoRepository: AuthCheckInfoRepository,
    private val getMediaTokenUseCase: GetMediaTokenUseCase,
    private val authBridgeReporter: AuthBridgeReporter,
    private val mediaTokenErrorMapper: MediaTokenErrorMapper
) : AuthBridgeProvider {

    /**
     * Built once when the wrapper is constructed, so every caller shares this single bridge
     * object.
     */
    override val authBridge: AuthBridge = create()

    private fun create() = object : AuthBridge {

        override fun requestAuthInfo(requestResults: AuthBridge.RequestResults) {
            // requestResults is answered from the subscriber when the single emits, not through
            // requestAuthInfo's return.
            getMediaTokenUseCase.execute()
                .subscribe { mediaTokenResult ->
                    handleMediaTokenResponse(mediaTokenResult, requestResults)
                }
        }

        override fun getCurrentProvider(): AuthProvider = getCurrentAuthProvider()
    }

    private fun handleMediaTokenResponse(
        mediaTokenResult: OperationResult<MediaTokenResponse, out NetworkErrorModel>,
        requestResults: AuthBridge.RequestResults
    ) {
        when (mediaTokenResult) {
            is OperationResult.Success -> {
                val mediaTokenResponse = mediaTokenResult.data
                val authProvider = getAuthProvider(mediaTokenResponse)
                val informAuthToken = AuthToken.make(mediaTokenResponse.mediaToken)

                requestResults.authInfoProvided(authProvider, informAuthToken)
            }

            is OperationResult.Error -> {
                val latestCheckInfo = latestAuthCheckInfoRepository.latestAuthCheckInfo
                val errorCode = (mediaTokenResult.errorData as? NetworkErrorModel.ServerResponse)?.errorCode

                // Reporting needs an authorized check info for its access method, so errors in
                // other states are not reported but still reach the failure callback.
                if (latestCheckInfo is AuthCheckInfo.Authorized) {
                    authBridgeReporter.reportMediaTokenFetchError(
                        latestCheckInfo,
                        errorCode
                    )
                }
                val mediaTokenException = mediaTokenErrorMapper.mapToMediaTokenException(mediaTokenResult.errorData)

                // Only two backend codes get specific player codes; a null code, as when the error
                // is not a server response, falls to AUTH_ERROR.
                val playerErrorCode = when (errorCode) {
                    AuthSuiteBackendError.Code.MISSING_PERMISSION -> ErrorCode.AUTHZ_DENIED
                    AuthSuiteBackendError.Code.STREAM_LIMIT_REACHED -> ErrorCode.STREAM_LIMIT_REACHED
                    else -> ErrorCode.AUTH_ERROR
                }

                requestResults.authInfoFailed(mediaTokenException, playerErrorCode)
            }
        }.makeExhaustive
    }

    private fun getAuthProvider(mediaTokenResponse: MediaTokenResponse): AuthProvider {
        return AuthProvider.make(mediaTokenResponse.authorizedAccessMethod.providerCode)
    }

    private fun getCurrentAuthProvider(): AuthProvider {
        return latestAuthCheckInfoRepository
            .latestAuthCheckInfo
            .let {
                // Any state other than authorized, null included, yields NO_NAME.
                if (it is AuthCheckInfo.Authorized) {
                    AuthProvider.make(it.contentAccessMethod.providerCode)
                } else {
                    AuthProvider.NO_NAME
                }
            }
    }
}
