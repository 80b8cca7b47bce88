/*
 * Supplies a TileNavigationEventsPublisher to Dagger by calling the module's
 * provideTileNavigationEventsPublisher with a TileNavigationEventBus taken from a provider. get
 * resolves the bus at call time. The static helpers either wrap the providers or call the module
 * directly with a bus the caller already holds.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.contentblocks.tiles.TileNavigationEventBus;
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEventsPublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksViewModelScopeModule_ProvideTileNavigationEventsPublisherFactory implements Factory<TileNavigationEventsPublisher> {
  private final ContentBlocksViewModelScopeModule module;

  private final Provider<TileNavigationEventBus> tileNavigationEventBusProvider;

  public ContentBlocksViewModelScopeModule_ProvideTileNavigationEventsPublisherFactory(
      ContentBlocksViewModelScopeModule module,
      Provider<TileNavigationEventBus> tileNavigationEventBusProvider) {
    this.module = module;
    this.tileNavigationEventBusProvider = tileNavigationEventBusProvider;
  }

  @Override
  public TileNavigationEventsPublisher get() {
    // The bus provider is asked again on every get call, so whether callers share one bus depends
    // on how that provider is bound, not on this class.
    return provideTileNavigationEventsPublisher(module, tileNavigationEventBusProvider.get());
  }

  public static ContentBlocksViewModelScopeModule_ProvideTileNavigationEventsPublisherFactory create(
      ContentBlocksViewModelScopeModule module,
      Provider<TileNavigationEventBus> tileNavigationEventBusProvider) {
    return new ContentBlocksViewModelScopeModule_ProvideTileNavigationEventsPublisherFactory(module, tileNavigationEventBusProvider);
  }

  public static TileNavigationEventsPublisher provideTileNavigationEventsPublisher(
      ContentBlocksViewModelScopeModule instance, TileNavigationEventBus tileNavigationEventBus) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // passing null on to an injection site.
    return Preconditions.checkNotNull(instance.provideTileNavigationEventsPublisher(tileNavigationEventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
