/*
 * Builds GetLastWatchedSessionUseCase objects for dependency injection. The constructor stores
 * three javax.inject providers, and get() pulls one value from each and passes them to the use
 * case constructor, so every call makes a fresh use case. The static create() wraps the providers
 * in a new factory, while newInstance() skips the providers and takes dependencies that are
 * already resolved.
 */
package com.ralleria.android.neutron.player.playhead;

import com.ralleria.android.neutron.player.mediator.wrapper.PlayerContextWrapper;
import com.ralleria.android.neutron.player.usecases.GetLastPlayingPositionInfoUseCase;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastWatchedSessionUseCase_Factory implements Factory<GetLastWatchedSessionUseCase> {
  /**
   * Supplies the PlayerContextWrapper. It is queried only inside get() and never in the
   * constructor, so resolution waits until a use case is built.
   */
  private final Provider<PlayerContextWrapper> contextWrapperProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<GetLastPlayingPositionInfoUseCase> getLastPlayingPositionInfoUseCaseProvider;

  public GetLastWatchedSessionUseCase_Factory(
      Provider<PlayerContextWrapper> contextWrapperProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<GetLastPlayingPositionInfoUseCase> getLastPlayingPositionInfoUseCaseProvider) {
    this.contextWrapperProvider = contextWrapperProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.getLastPlayingPositionInfoUseCaseProvider = getLastPlayingPositionInfoUseCaseProvider;
  }

  @Override
  public GetLastWatchedSessionUseCase get() {
    // Java evaluates the three provider calls left to right, so the context wrapper is resolved
    // first, then the app configuration, then the position-info use case.
    return new GetLastWatchedSessionUseCase(
        contextWrapperProvider.get(), 
        appConfigurationProvider.get(), 
        getLastPlayingPositionInfoUseCaseProvider.get());
  }

  public static GetLastWatchedSessionUseCase_Factory create(
      Provider<PlayerContextWrapper> contextWrapperProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<GetLastPlayingPositionInfoUseCase> getLastPlayingPositionInfoUseCaseProvider) {
    return new GetLastWatchedSessionUseCase_Factory(contextWrapperProvider, appConfigurationProvider, getLastPlayingPositionInfoUseCaseProvider);
  }

  public static GetLastWatchedSessionUseCase newInstance(PlayerContextWrapper contextWrapper,
      AppConfiguration appConfiguration,
      GetLastPlayingPositionInfoUseCase getLastPlayingPositionInfoUseCase) {
    return new GetLastWatchedSessionUseCase(contextWrapper, appConfiguration, getLastPlayingPositionInfoUseCase);
  }
}
