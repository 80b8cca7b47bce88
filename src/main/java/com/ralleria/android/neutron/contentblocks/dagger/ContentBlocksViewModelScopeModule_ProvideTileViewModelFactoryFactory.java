/*
 * Supplies the TileViewModelFactory interface by passing a TileViewModelFactoryImpl from a
 * provider into the module's provideTileViewModelFactory. get resolves the impl lazily, and the
 * static methods build the factory or call the module with a ready impl.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.contentblocks.tiles.TileViewModelFactory;
import com.ralleria.android.neutron.contentblocks.tiles.TileViewModelFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksViewModelScopeModule_ProvideTileViewModelFactoryFactory implements Factory<TileViewModelFactory> {
  private final ContentBlocksViewModelScopeModule module;

  private final Provider<TileViewModelFactoryImpl> implProvider;

  public ContentBlocksViewModelScopeModule_ProvideTileViewModelFactoryFactory(
      ContentBlocksViewModelScopeModule module, Provider<TileViewModelFactoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TileViewModelFactory get() {
    // The impl is resolved on each get call, and the module decides which object is returned for
    // it.
    return provideTileViewModelFactory(module, implProvider.get());
  }

  public static ContentBlocksViewModelScopeModule_ProvideTileViewModelFactoryFactory create(
      ContentBlocksViewModelScopeModule module,
      Provider<TileViewModelFactoryImpl> implProvider) {
    return new ContentBlocksViewModelScopeModule_ProvideTileViewModelFactoryFactory(module, implProvider);
  }

  public static TileViewModelFactory provideTileViewModelFactory(
      ContentBlocksViewModelScopeModule instance, TileViewModelFactoryImpl impl) {
    // A null result from the module is rejected with a NullPointerException rather than passed on.
    return Preconditions.checkNotNull(instance.provideTileViewModelFactory(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
