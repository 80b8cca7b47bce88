/*
 * Supplies EditorialRowViewModel_AssistedFactory to Dagger. It keeps the mapper provider
 * unresolved so the assisted factory can resolve it for each view model it creates. create() and
 * newInstance() let wiring code build either object without going through get().
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel;

import com.ralleria.android.neutron.contentblocks.data.ContentBlocksAdapterItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditorialRowViewModel_AssistedFactory_Factory implements Factory<EditorialRowViewModel_AssistedFactory> {
  private final Provider<ContentBlocksAdapterItemMapper> coreModelItemViewMapperProvider;

  public EditorialRowViewModel_AssistedFactory_Factory(
      Provider<ContentBlocksAdapterItemMapper> coreModelItemViewMapperProvider) {
    this.coreModelItemViewMapperProvider = coreModelItemViewMapperProvider;
  }

  @Override
  public EditorialRowViewModel_AssistedFactory get() {
    // The provider itself is forwarded, not its value. Each returned assisted factory shares this
    // provider and defers the mapper lookup to its own create(String, PagedList).
    return newInstance(coreModelItemViewMapperProvider);
  }

  public static EditorialRowViewModel_AssistedFactory_Factory create(
      Provider<ContentBlocksAdapterItemMapper> coreModelItemViewMapperProvider) {
    return new EditorialRowViewModel_AssistedFactory_Factory(coreModelItemViewMapperProvider);
  }

  public static EditorialRowViewModel_AssistedFactory newInstance(
      Provider<ContentBlocksAdapterItemMapper> coreModelItemViewMapperProvider) {
    return new EditorialRowViewModel_AssistedFactory(coreModelItemViewMapperProvider);
  }
}
