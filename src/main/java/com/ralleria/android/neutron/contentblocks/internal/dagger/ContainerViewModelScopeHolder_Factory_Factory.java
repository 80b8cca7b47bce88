/*
 * A Dagger factory that builds ContainerViewModelScopeHolder.Factory from a parent component and
 * an initial container config. It keeps a provider for each dependency, and every get() call draws
 * a fresh value from both and passes them to newInstance, so each call returns a new Factory; any
 * sharing of instances depends on how the providers are scoped. The static create method is how a
 * component wires this factory up, and newInstance can be called directly when the two values are
 * already available.
 */
package com.ralleria.android.neutron.contentblocks.internal.dagger;

import com.ralleria.android.neutron.contentblocks.integrationapi.ContainerViewModelScopeComponent;
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContainerViewModelScopeHolder_Factory_Factory implements Factory<ContainerViewModelScopeHolder.Factory> {
  private final Provider<ContainerViewModelScopeComponent.ParentComponent> parentComponentProvider;

  private final Provider<InitialContainerConfig> initialContainerConfigProvider;

  public ContainerViewModelScopeHolder_Factory_Factory(
      Provider<ContainerViewModelScopeComponent.ParentComponent> parentComponentProvider,
      Provider<InitialContainerConfig> initialContainerConfigProvider) {
    this.parentComponentProvider = parentComponentProvider;
    this.initialContainerConfigProvider = initialContainerConfigProvider;
  }

  @Override
  public ContainerViewModelScopeHolder.Factory get() {
    // The providers are queried in constructor-parameter order on each call, and nothing here
    // caches the values they return.
    return newInstance(parentComponentProvider.get(), initialContainerConfigProvider.get());
  }

  public static ContainerViewModelScopeHolder_Factory_Factory create(
      Provider<ContainerViewModelScopeComponent.ParentComponent> parentComponentProvider,
      Provider<InitialContainerConfig> initialContainerConfigProvider) {
    return new ContainerViewModelScopeHolder_Factory_Factory(parentComponentProvider, initialContainerConfigProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the Factory without going through
   * providers.
   */
  public static ContainerViewModelScopeHolder.Factory newInstance(
      ContainerViewModelScopeComponent.ParentComponent parentComponent,
      InitialContainerConfig initialContainerConfig) {
    return new ContainerViewModelScopeHolder.Factory(parentComponent, initialContainerConfig);
  }
}
