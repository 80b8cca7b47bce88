/*
 * Performs field injection for ContainerViewModelScopeHolder: injectMembers reads one
 * ScopedViewModelFactory<ContainerViewModel> from its provider and writes it straight into the
 * holder's contentBlocksViewModelFactory field. That field must be reachable from this package,
 * and the holder must be injected before it reads the field.
 */
package com.ralleria.android.neutron.contentblocks.internal.dagger;

import com.ralleria.android.neutron.commons.viewmodel.ScopedViewModelFactory;
import com.ralleria.android.neutron.contentblocks.ContainerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContainerViewModelScopeHolder_MembersInjector implements MembersInjector<ContainerViewModelScopeHolder> {
  private final Provider<ScopedViewModelFactory<ContainerViewModel>> contentBlocksViewModelFactoryProvider;

  public ContainerViewModelScopeHolder_MembersInjector(
      Provider<ScopedViewModelFactory<ContainerViewModel>> contentBlocksViewModelFactoryProvider) {
    this.contentBlocksViewModelFactoryProvider = contentBlocksViewModelFactoryProvider;
  }

  public static MembersInjector<ContainerViewModelScopeHolder> create(
      Provider<ScopedViewModelFactory<ContainerViewModel>> contentBlocksViewModelFactoryProvider) {
    return new ContainerViewModelScopeHolder_MembersInjector(contentBlocksViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContainerViewModelScopeHolder instance) {
    // A value is drawn from the provider on every injection, so injecting the same holder twice
    // can replace its factory.
    injectContentBlocksViewModelFactory(instance, contentBlocksViewModelFactoryProvider.get());
  }

  public static void injectContentBlocksViewModelFactory(ContainerViewModelScopeHolder instance,
      ScopedViewModelFactory<ContainerViewModel> contentBlocksViewModelFactory) {
    // A plain field write that overwrites any earlier value.
    instance.contentBlocksViewModelFactory = contentBlocksViewModelFactory;
  }
}
