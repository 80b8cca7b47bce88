/*
 * Supplies ContentBlocksViewModelScopeHolder.Factory instances by constructing them from a parent
 * component and an InitialContainerConfig. Both come from providers that are stored at
 * construction and resolved on each get, the parent component first. The Factory constructor is
 * called directly through newInstance rather than through a module method, so there is no null
 * check, since a constructor never returns null.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.contentblocks.integrationapi.ContentBlocksViewModelScopeComponent;
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentBlocksViewModelScopeHolder_Factory_Factory implements Factory<ContentBlocksViewModelScopeHolder.Factory> {
  private final Provider<ContentBlocksViewModelScopeComponent.ParentComponent> parentComponentProvider;

  private final Provider<InitialContainerConfig> initialContainerConfigProvider;

  public ContentBlocksViewModelScopeHolder_Factory_Factory(
      Provider<ContentBlocksViewModelScopeComponent.ParentComponent> parentComponentProvider,
      Provider<InitialContainerConfig> initialContainerConfigProvider) {
    this.parentComponentProvider = parentComponentProvider;
    this.initialContainerConfigProvider = initialContainerConfigProvider;
  }

  @Override
  public ContentBlocksViewModelScopeHolder.Factory get() {
    // A new Factory object is built on every call; nothing is reused between calls.
    return newInstance(parentComponentProvider.get(), initialContainerConfigProvider.get());
  }

  public static ContentBlocksViewModelScopeHolder_Factory_Factory create(
      Provider<ContentBlocksViewModelScopeComponent.ParentComponent> parentComponentProvider,
      Provider<InitialContainerConfig> initialContainerConfigProvider) {
    return new ContentBlocksViewModelScopeHolder_Factory_Factory(parentComponentProvider, initialContainerConfigProvider);
  }

  /**
   * Lets callers build the Factory from values that are already resolved, without going through
   * providers.
   */
  public static ContentBlocksViewModelScopeHolder.Factory newInstance(
      ContentBlocksViewModelScopeComponent.ParentComponent parentComponent,
      InitialContainerConfig initialContainerConfig) {
    return new ContentBlocksViewModelScopeHolder.Factory(parentComponent, initialContainerConfig);
  }
}
