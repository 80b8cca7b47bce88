/*
 * Builds GetScreenForWinbackUseCase objects from the app configuration and a static endpoint
 * repository. The providers are held unresolved until get, which fetches one value from each and
 * hands them to newInstance.
 */
package com.ralleria.android.neutron.auth.usecase.winback;

import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetScreenForWinbackUseCase_Factory implements Factory<GetScreenForWinbackUseCase> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<StaticEndpointRepository> repositoryProvider;

  public GetScreenForWinbackUseCase_Factory(Provider<AppConfiguration> appConfigurationProvider,
      Provider<StaticEndpointRepository> repositoryProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetScreenForWinbackUseCase get() {
    // Both providers are resolved again on every call, so this factory keeps no instance of its
    // own between calls.
    return newInstance(appConfigurationProvider.get(), repositoryProvider.get());
  }

  public static GetScreenForWinbackUseCase_Factory create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<StaticEndpointRepository> repositoryProvider) {
    return new GetScreenForWinbackUseCase_Factory(appConfigurationProvider, repositoryProvider);
  }

  /**
   * Usable without providers when the caller already has both values.
   */
  public static GetScreenForWinbackUseCase newInstance(AppConfiguration appConfiguration,
      StaticEndpointRepository repository) {
    return new GetScreenForWinbackUseCase(appConfiguration, repository);
  }
}
