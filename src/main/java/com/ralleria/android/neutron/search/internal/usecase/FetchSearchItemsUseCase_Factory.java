/*
 * Builds FetchSearchItemsUseCase objects for Dagger from three providers: an endpoint repository,
 * the app configuration and the active A/B test facade. The factory made by create holds the
 * providers. Each get pulls one value from each provider and hands them to newInstance, which
 * passes them to the use case constructor in that fixed order: repository, configuration, facade.
 */
package com.ralleria.android.neutron.search.internal.usecase;

import com.ralleria.android.neutron.modulesapi.domain.ActiveAbTestFacade;
import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchSearchItemsUseCase_Factory implements Factory<FetchSearchItemsUseCase> {
  private final Provider<StaticEndpointRepository> repoProvider;

  private final Provider<AppConfiguration> configProvider;

  private final Provider<ActiveAbTestFacade> activeAbTestFacadeProvider;

  public FetchSearchItemsUseCase_Factory(Provider<StaticEndpointRepository> repoProvider,
      Provider<AppConfiguration> configProvider,
      Provider<ActiveAbTestFacade> activeAbTestFacadeProvider) {
    this.repoProvider = repoProvider;
    this.configProvider = configProvider;
    this.activeAbTestFacadeProvider = activeAbTestFacadeProvider;
  }

  @Override
  public FetchSearchItemsUseCase get() {
    // Each provider is asked again on every call, so the provider's own scoping decides whether
    // use cases share a dependency or each get a new one.
    return newInstance(repoProvider.get(), configProvider.get(), activeAbTestFacadeProvider.get());
  }

  public static FetchSearchItemsUseCase_Factory create(
      Provider<StaticEndpointRepository> repoProvider, Provider<AppConfiguration> configProvider,
      Provider<ActiveAbTestFacade> activeAbTestFacadeProvider) {
    return new FetchSearchItemsUseCase_Factory(repoProvider, configProvider, activeAbTestFacadeProvider);
  }

  public static FetchSearchItemsUseCase newInstance(StaticEndpointRepository repo,
      AppConfiguration config, ActiveAbTestFacade activeAbTestFacade) {
    return new FetchSearchItemsUseCase(repo, config, activeAbTestFacade);
  }
}
