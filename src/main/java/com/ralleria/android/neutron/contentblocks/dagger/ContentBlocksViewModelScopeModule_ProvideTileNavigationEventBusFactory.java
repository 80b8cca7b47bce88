/*
 * Supplies a TileNavigationEventBus by calling the module's provideTileNavigationEventBus method,
 * which takes no arguments; the module instance is the only state held.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.contentblocks.tiles.TileNavigationEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentBlocksViewModelScopeModule_ProvideTileNavigationEventBusFactory implements Factory<TileNavigationEventBus> {
  private final ContentBlocksViewModelScopeModule module;

  public ContentBlocksViewModelScopeModule_ProvideTileNavigationEventBusFactory(
      ContentBlocksViewModelScopeModule module) {
    this.module = module;
  }

  @Override
  public TileNavigationEventBus get() {
    // Calls the module on each get, so whether this yields one shared bus or a new one per call is
    // decided by the module or by scoping applied outside this class.
    return provideTileNavigationEventBus(module);
  }

  public static ContentBlocksViewModelScopeModule_ProvideTileNavigationEventBusFactory create(
      ContentBlocksViewModelScopeModule module) {
    return new ContentBlocksViewModelScopeModule_ProvideTileNavigationEventBusFactory(module);
  }

  public static TileNavigationEventBus provideTileNavigationEventBus(
      ContentBlocksViewModelScopeModule instance) {
    return Preconditions.checkNotNull(instance.provideTileNavigationEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
