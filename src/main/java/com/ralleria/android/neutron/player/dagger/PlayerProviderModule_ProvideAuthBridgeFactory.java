/*
 * Supplies an AuthBridge that the module assembles from four collaborators: an auth check info
 * repository, a reporter, a media token error mapper and a media token use case. get pulls one
 * instance from each of the four Providers, hands all of them to the module and rejects a null
 * result. The static create and provideAuthBridge helpers split the same work into building the
 * factory and running the provide step.
 */
package com.ralleria.android.neutron.player.dagger;

import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;
import com.quadafen.android.player.auth.AuthBridge;
import com.quadafen.playplex.player.commons.authbridge.AuthBridgeReporter;
import com.quadafen.playplex.player.commons.authbridge.GetMediaTokenUseCase;
import com.quadafen.playplex.player.commons.authbridge.MediaTokenErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerProviderModule_ProvideAuthBridgeFactory implements Factory<AuthBridge> {
  private final PlayerProviderModule module;

  private final Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider;

  private final Provider<AuthBridgeReporter> authBridgeReporterProvider;

  private final Provider<MediaTokenErrorMapper> mediaTokenErrorMapperProvider;

  private final Provider<GetMediaTokenUseCase> getMediaTokenUseCaseProvider;

  public PlayerProviderModule_ProvideAuthBridgeFactory(PlayerProviderModule module,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<AuthBridgeReporter> authBridgeReporterProvider,
      Provider<MediaTokenErrorMapper> mediaTokenErrorMapperProvider,
      Provider<GetMediaTokenUseCase> getMediaTokenUseCaseProvider) {  
    this.module = module;
    this.authCheckInfoRepositoryProvider = authCheckInfoRepositoryProvider;
    this.authBridgeReporterProvider = authBridgeReporterProvider;
    this.mediaTokenErrorMapperProvider = mediaTokenErrorMapperProvider;
    this.getMediaTokenUseCaseProvider = getMediaTokenUseCaseProvider;
  }

  @Override
  public AuthBridge get() {  
    // Java evaluates arguments left to right, so the four Providers are read in that order. If one
    // throws, the Providers after it are never called and the module is not reached.
    return provideAuthBridge(module, authCheckInfoRepositoryProvider.get(), authBridgeReporterProvider.get(), mediaTokenErrorMapperProvider.get(), getMediaTokenUseCaseProvider.get());
  }

  public static PlayerProviderModule_ProvideAuthBridgeFactory create(PlayerProviderModule module,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<AuthBridgeReporter> authBridgeReporterProvider,
      Provider<MediaTokenErrorMapper> mediaTokenErrorMapperProvider,
      Provider<GetMediaTokenUseCase> getMediaTokenUseCaseProvider) {  
    return new PlayerProviderModule_ProvideAuthBridgeFactory(module, authCheckInfoRepositoryProvider, authBridgeReporterProvider, mediaTokenErrorMapperProvider, getMediaTokenUseCaseProvider);
  }

  /**
   * The last parameter is named useCase here but receives the value from
   * getMediaTokenUseCaseProvider. It is passed fourth after the module, in the same position as in
   * the module call below.
   */
  public static AuthBridge provideAuthBridge(PlayerProviderModule instance,
      AuthCheckInfoRepository authCheckInfoRepository, AuthBridgeReporter authBridgeReporter,
      MediaTokenErrorMapper mediaTokenErrorMapper, GetMediaTokenUseCase useCase) {  
    return Preconditions.checkNotNull(instance.provideAuthBridge(authCheckInfoRepository, authBridgeReporter, mediaTokenErrorMapper, useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
