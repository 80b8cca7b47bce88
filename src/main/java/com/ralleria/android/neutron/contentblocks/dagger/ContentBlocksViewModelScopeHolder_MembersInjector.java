/*
 * Fills the contentBlocksViewModelFactory field of a ContentBlocksViewModelScopeHolder that
 * already exists; injectMembers resolves the ScopedViewModelFactory provider and writes the value
 * into that field.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.commons.viewmodel.ScopedViewModelFactory;
import com.ralleria.android.neutron.contentblocks.ContentBlocksViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentBlocksViewModelScopeHolder_MembersInjector implements MembersInjector<ContentBlocksViewModelScopeHolder> {
  private final Provider<ScopedViewModelFactory<ContentBlocksViewModel>> contentBlocksViewModelFactoryProvider;

  public ContentBlocksViewModelScopeHolder_MembersInjector(
      Provider<ScopedViewModelFactory<ContentBlocksViewModel>> contentBlocksViewModelFactoryProvider) {
    this.contentBlocksViewModelFactoryProvider = contentBlocksViewModelFactoryProvider;
  }

  public static MembersInjector<ContentBlocksViewModelScopeHolder> create(
      Provider<ScopedViewModelFactory<ContentBlocksViewModel>> contentBlocksViewModelFactoryProvider) {
    return new ContentBlocksViewModelScopeHolder_MembersInjector(contentBlocksViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContentBlocksViewModelScopeHolder instance) {
    // Resolves the provider on every call, so injecting the same holder twice replaces the field
    // with whatever the second resolution returns.
    injectContentBlocksViewModelFactory(instance, contentBlocksViewModelFactoryProvider.get());
  }

  public static void injectContentBlocksViewModelFactory(
      ContentBlocksViewModelScopeHolder instance,
      ScopedViewModelFactory<ContentBlocksViewModel> contentBlocksViewModelFactory) {
    // Writes the field directly, so it must be visible from this package; the value is stored
    // exactly as passed, with no check applied here.
    instance.contentBlocksViewModelFactory = contentBlocksViewModelFactory;
  }
}
