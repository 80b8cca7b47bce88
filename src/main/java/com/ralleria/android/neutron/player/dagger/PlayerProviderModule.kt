/*
 * Dagger module for player services that need construction code rather than a plain binding. Some
 * come from the Context as system services, others are wrappers around them, and the rest are auth
 * and playback helpers built from other bindings. Providers feed one another: the
 * AccessibilityManager taken from the Context becomes the argument of
 * provideAccessibilityProvider, and the AudioManager becomes the argument of
 * provideAudioManagerWrapper. Any component that installs this module needs a Context binding.
 * Only the auth bridge, the session converter and the audio wrapper are singletons, and every
 * other provider runs again on each request.
 */
package com.ralleria.android.neutron.player.dagger

import android.content.Context
import android.media.AudioManager
import android.os.HandlerThread
import android.view.accessibility.AccessibilityManager
import com.sybenia.shared.android.ktx.accessibilityManager
import com.sybenia.shared.android.ktx.audioManager
import com.sybenia.shared.android.util.accessibility.AccessibilityProvider
import com.sybenia.shared.android.util.accessibility.AccessibilityProviderImpl
import com.ralleria.android.auth.api.AuthSuiteOperations
import com.ralleria.android.neutron.commons.audio.AudioManagerWrapperImpl
import com.ralleria.android.neutron.modulesapi.audio.AudioManagerWrapper
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.ralleria.android.neutron.modulesapi.player.GetLastPlayingPosition
import com.ralleria.android.neutron.player.playhead.session.VMNContentSessionConverter
import com.ralleria.android.neutron.player.playhead.session.VMNContentSessionConverterProvider
import com.ralleria.android.neutron.player.usecases.GetLastPlayingPositionMillisUseCase
import com.quadafen.android.player.auth.AuthBridge
import com.quadafen.playplex.player.commons.authbridge.AuthBridgeReporter
import com.quadafen.playplex.player.commons.authbridge.AuthBridgeWrapper
import com.quadafen.playplex.player.commons.authbridge.GetMediaTokenUseCase
import com.quadafen.playplex.player.commons.authbridge.MediaTokenContentHolder
import com.quadafen.playplex.player.commons.authbridge.MediaTokenErrorMapper
import com.quadafen.playplex.player.commons.authbridge.MediaTokenErrorMapperImpl
import com.quadafen.playplex.player.commons.thread.PlayerThread
import com.quadafen.playplex.session.VideoSessionRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PlayerProviderModule {

    @Provides
    @JvmName("provideAccessibilityManager\$neutron_player_release")
    internal fun provideAccessibilityManager(context: Context): AccessibilityManager =
        context.accessibilityManager

    @Provides
    fun providePlayerThread(): PlayerThread {
        // Unscoped, so every injection creates and starts its own HandlerThread named "callbacks",
        // and the thread is already started when it is returned.
        val playerThread = PlayerThread(HandlerThread("callbacks"))
        playerThread.start()
        return playerThread
    }

    @Provides
    fun provideMediaTokenErrorMapper(): MediaTokenErrorMapper {
        return MediaTokenErrorMapperImpl()
    }

    @Provides
    fun provideGetMediaTokenUseCase(
        authConfig: AuthConfig,
        authSuiteOperations: AuthSuiteOperations,
        mediaTokenContentHolder: MediaTokenContentHolder
    ): GetMediaTokenUseCase {
        // Unscoped, so each request builds a new use case.
        return GetMediaTokenUseCase(authConfig, authSuiteOperations, mediaTokenContentHolder)
    }

    @Provides
    @Singleton
    fun provideAuthBridge(
        authCheckInfoRepository: AuthCheckInfoRepository,
        authBridgeReporter: AuthBridgeReporter,
        mediaTokenErrorMapper: MediaTokenErrorMapper,
        getMediaTokenUseCase: GetMediaTokenUseCase
    ): AuthBridge {
        // Only the wrapper's authBridge is kept in the graph. The wrapper takes the use case
        // second and the reporter third, unlike this method's parameter order.
        return AuthBridgeWrapper(
            authCheckInfoRepository,
            getMediaTokenUseCase,
            authBridgeReporter,
            mediaTokenErrorMapper
        ).authBridge
    }

    @Provides
    fun provideGetLastPlayingMillis(
        videoSessionRepository: VideoSessionRepository
    ): GetLastPlayingPosition<Long> {
        // Binds only the Long variant of GetLastPlayingPosition, so a request for another type
        // argument finds no binding here.
        return GetLastPlayingPositionMillisUseCase(videoSessionRepository)
    }

    @Provides
    fun provideAccessibilityProvider(accessibilityManager: AccessibilityManager): AccessibilityProvider {
        return AccessibilityProviderImpl(accessibilityManager)
    }

    @Provides
    @Singleton
    @JvmName("provideVMNContentSessionConverter\$neutron_player_release")
    internal fun provideVMNContentSessionConverter(contentSessionConverterProvider: VMNContentSessionConverterProvider): VMNContentSessionConverter {
        // Because of singleton scope, the provider's get() runs once per component and every
        // injection shares that converter.
        return contentSessionConverterProvider.get()
    }

    @Provides
    @Singleton
    @JvmName("provideAudioManagerWrapper\$neutron_player_release")
    internal fun provideAudioManagerWrapper(audioManager: AudioManager): AudioManagerWrapper {
        // The AudioManager comes from provideAudioManager below, and the wrapper is created once
        // per component.
        return AudioManagerWrapperImpl(audioManager)
    }

    @Provides
    @JvmName("provideAudioManager\$neutron_player_release")
    internal fun provideAudioManager(context: Context): AudioManager = context.audioManager

}
