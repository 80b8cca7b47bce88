/*
 * Supplies a TileNavigationEventConsumer that the module builds from a TileNavigationEventBus. The
 * bus comes from a provider that is resolved on every get, just before the module is called, and
 * the module's result must pass a null check in the static helper.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.contentblocks.tiles.TileNavigationEventBus;
import com.ralleria.android.neutron.contentblocks.tiles.TileNavigationEventConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksViewModelScopeModule_ProvideTileNavigationEventConsumerFactory implements Factory<TileNavigationEventConsumer> {
  private final ContentBlocksViewModelScopeModule module;

  private final Provider<TileNavigationEventBus> tileNavigationEventBusProvider;

  public ContentBlocksViewModelScopeModule_ProvideTileNavigationEventConsumerFactory(
      ContentBlocksViewModelScopeModule module,
      Provider<TileNavigationEventBus> tileNavigationEventBusProvider) {
    this.module = module;
    this.tileNavigationEventBusProvider = tileNavigationEventBusProvider;
  }

  @Override
  public TileNavigationEventConsumer get() {
    // The consumer receives whatever bus instance the provider returns at this moment, so whether
    // it shares a bus with other users depends on that provider's binding.
    return provideTileNavigationEventConsumer(module, tileNavigationEventBusProvider.get());
  }

  public static ContentBlocksViewModelScopeModule_ProvideTileNavigationEventConsumerFactory create(
      ContentBlocksViewModelScopeModule module,
      Provider<TileNavigationEventBus> tileNavigationEventBusProvider) {
    return new ContentBlocksViewModelScopeModule_ProvideTileNavigationEventConsumerFactory(module, tileNavigationEventBusProvider);
  }

  public static TileNavigationEventConsumer provideTileNavigationEventConsumer(
      ContentBlocksViewModelScopeModule instance, TileNavigationEventBus eventBus) {
    // A null from the module becomes a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(instance.provideTileNavigationEventConsumer(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
