/*
 * Supplies InitialContainerConfig from ContainerViewModelScopeModule: each get() calls the
 * module's provide method again, with no caching, and the result passes through a null check
 * before it is returned.
 */
package com.ralleria.android.neutron.contentblocks.internal.dagger;

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewModelScopeModule_ProvideInitialContainerConfigFactory implements Factory<InitialContainerConfig> {
  private final ContainerViewModelScopeModule module;

  public ContainerViewModelScopeModule_ProvideInitialContainerConfigFactory(
      ContainerViewModelScopeModule module) {
    this.module = module;
  }

  @Override
  public InitialContainerConfig get() {
    return provideInitialContainerConfig(module);
  }

  public static ContainerViewModelScopeModule_ProvideInitialContainerConfigFactory create(
      ContainerViewModelScopeModule module) {
    return new ContainerViewModelScopeModule_ProvideInitialContainerConfigFactory(module);
  }

  public static InitialContainerConfig provideInitialContainerConfig(
      ContainerViewModelScopeModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the dependent code.
    return Preconditions.checkNotNull(instance.provideInitialContainerConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
