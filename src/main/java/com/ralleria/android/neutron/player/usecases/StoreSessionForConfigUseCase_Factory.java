/*
 * Builds StoreSessionForConfigUseCase objects, pairing a StoreSessionUseCase with a
 * PlayerFlavorConfig. get() resolves the store-session use case first and the config second, then
 * constructs a new instance on every call. create() builds a factory from providers, and
 * newInstance() builds from resolved values.
 */
package com.ralleria.android.neutron.player.usecases;

import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig;
import com.quadafen.playplex.domain.usecases.session.StoreSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreSessionForConfigUseCase_Factory implements Factory<StoreSessionForConfigUseCase> {
  private final Provider<StoreSessionUseCase> storeSessionUseCaseProvider;

  private final Provider<PlayerFlavorConfig> playerConfigProvider;

  public StoreSessionForConfigUseCase_Factory(
      Provider<StoreSessionUseCase> storeSessionUseCaseProvider,
      Provider<PlayerFlavorConfig> playerConfigProvider) {
    this.storeSessionUseCaseProvider = storeSessionUseCaseProvider;
    this.playerConfigProvider = playerConfigProvider;
  }

  @Override
  public StoreSessionForConfigUseCase get() {
    return new StoreSessionForConfigUseCase(
        storeSessionUseCaseProvider.get(), 
        playerConfigProvider.get());
  }

  public static StoreSessionForConfigUseCase_Factory create(
      Provider<StoreSessionUseCase> storeSessionUseCaseProvider,
      Provider<PlayerFlavorConfig> playerConfigProvider) {
    return new StoreSessionForConfigUseCase_Factory(storeSessionUseCaseProvider, playerConfigProvider);
  }

  /**
   * Argument order matches the constructor call in get(): the store-session use case, then the
   * player config. Swapping them would not compile, since the two types differ.
   */
  public static StoreSessionForConfigUseCase newInstance(StoreSessionUseCase storeSessionUseCase,
      PlayerFlavorConfig playerConfig) {
    return new StoreSessionForConfigUseCase(storeSessionUseCase, playerConfig);
  }
}
