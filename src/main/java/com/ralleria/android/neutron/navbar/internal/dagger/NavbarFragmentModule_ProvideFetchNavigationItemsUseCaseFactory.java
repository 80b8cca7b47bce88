/*
 * Supplies a FetchNavigationItemsUseCase on each get call by pulling a StaticEndpointRepository
 * and an AppConfiguration from their providers and passing both to the provider method on
 * NavbarFragmentModule. The static create method builds the factory from providers alone. The
 * static provide method calls the module directly with values that are already resolved.
 */
package com.ralleria.android.neutron.navbar.internal.dagger;

import com.ralleria.android.neutron.navbar.internal.usecases.FetchNavigationItemsUseCase;
import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavbarFragmentModule_ProvideFetchNavigationItemsUseCaseFactory implements Factory<FetchNavigationItemsUseCase> {
  private final NavbarFragmentModule module;

  private final Provider<StaticEndpointRepository> repositoryProvider;

  private final Provider<AppConfiguration> configProvider;

  public NavbarFragmentModule_ProvideFetchNavigationItemsUseCaseFactory(
      NavbarFragmentModule module, Provider<StaticEndpointRepository> repositoryProvider,
      Provider<AppConfiguration> configProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FetchNavigationItemsUseCase get() {
    // Both providers are queried on every call and nothing is cached here, so any reuse of the use
    // case depends on the module method or on scoping applied around this factory.
    return provideFetchNavigationItemsUseCase(module, repositoryProvider.get(), configProvider.get());
  }

  public static NavbarFragmentModule_ProvideFetchNavigationItemsUseCaseFactory create(
      NavbarFragmentModule module, Provider<StaticEndpointRepository> repositoryProvider,
      Provider<AppConfiguration> configProvider) {
    return new NavbarFragmentModule_ProvideFetchNavigationItemsUseCaseFactory(module, repositoryProvider, configProvider);
  }

  public static FetchNavigationItemsUseCase provideFetchNavigationItemsUseCase(
      NavbarFragmentModule instance, StaticEndpointRepository repository,
      AppConfiguration config) {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideFetchNavigationItemsUseCase(repository, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
