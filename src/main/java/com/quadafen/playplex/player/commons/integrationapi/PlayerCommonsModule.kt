/*
 * Dagger module that builds the player's media-token and auth-bridge objects. The error mapper and
 * GetMediaTokenUseCase are unscoped, so a new one is created for each request. Those new instances
 * are then combined with the auth check info repository and the reporter into one
 * AuthBridgeWrapper, which is exposed as AuthBridgeProvider.
 */
package com.quadafen.playplex.player.commons.integrationapi

import com.ralleria.android.auth.api.AuthSuiteOperations
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.quadafen.playplex.player.commons.authbridge.AuthBridgeProvider
import com.quadafen.playplex.player.commons.authbridge.AuthBridgeReporter
import com.quadafen.playplex.player.commons.authbridge.AuthBridgeWrapper
import com.quadafen.playplex.player.commons.authbridge.GetMediaTokenUseCase
import com.quadafen.playplex.player.commons.authbridge.MediaTokenContentHolder
import com.quadafen.playplex.player.commons.authbridge.MediaTokenErrorMapper
import com.quadafen.playplex.player.commons.authbridge.MediaTokenErrorMapperImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PlayerCommonsModule {

    @Provides
    fun provideMediaTokenErrorMapper(): MediaTokenErrorMapper = MediaTokenErrorMapperImpl()

    /**
     * MediaTokenContentHolder is not provided in this module and must come from elsewhere in the
     * component graph.
     */
    @Provides
    fun provideGetMediaTokenUseCase(
        authConfig: AuthConfig,
        authSuiteOperations: AuthSuiteOperations,
        mediaTokenContentHolder: MediaTokenContentHolder
    ): GetMediaTokenUseCase {
        return GetMediaTokenUseCase(
            authConfig,
            authSuiteOperations,
            mediaTokenContentHolder
        )
    }

    /**
     * Because this is a singleton, the use case and mapper passed in are captured once and reused
     * for the whole lifetime of the component.
     */
    @Provides
    @Singleton
    fun provideAuthBridge(
        authCheckInfoRepository: AuthCheckInfoRepository,
        authBridgeReporter: AuthBridgeReporter,
        mediaTokenErrorMapper: MediaTokenErrorMapper,
        getMediaTokenUseCase: GetMediaTokenUseCase
    ): AuthBridgeProvider {
        return AuthBridgeWrapper(
            latestAuthCheckInfoRepository = authCheckInfoRepository,
            getMediaTokenUseCase = getMediaTokenUseCase,
            authBridgeReporter = authBridgeReporter,
            mediaTokenErrorMapper = mediaTokenErrorMapper
        )
    }
}
