/*
 * Supplies an InitialContainerConfig by calling the module's provideInitialContainerConfig method,
 * which takes no arguments, so this factory has no providers to resolve and depends only on the
 * module instance passed at construction.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentBlocksViewModelScopeModule_ProvideInitialContainerConfigFactory implements Factory<InitialContainerConfig> {
  private final ContentBlocksViewModelScopeModule module;

  public ContentBlocksViewModelScopeModule_ProvideInitialContainerConfigFactory(
      ContentBlocksViewModelScopeModule module) {
    this.module = module;
  }

  @Override
  public InitialContainerConfig get() {
    return provideInitialContainerConfig(module);
  }

  public static ContentBlocksViewModelScopeModule_ProvideInitialContainerConfigFactory create(
      ContentBlocksViewModelScopeModule module) {
    return new ContentBlocksViewModelScopeModule_ProvideInitialContainerConfigFactory(module);
  }

  public static InitialContainerConfig provideInitialContainerConfig(
      ContentBlocksViewModelScopeModule instance) {
    // Rejects a null config with a NullPointerException; each get calls the module again.
    return Preconditions.checkNotNull(instance.provideInitialContainerConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
