/*
 * Supplies the ContinuousPlayingCollection. get() resolves a RelatedPagedList and a
 * VideoStateDispatcher, and the static providePlayingCollection hands both to the module, throwing
 * if the module returns null.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.player.state.VideoStateDispatcher;
import com.ralleria.android.neutron.modulesapi.related.video.RelatedPagedList;
import com.ralleria.android.neutron.related.video.integrationapi.ContinuousPlayingCollection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginVideoActivityProviderModule_ProvidePlayingCollectionFactory implements Factory<ContinuousPlayingCollection> {
  private final NogginVideoActivityProviderModule module;

  /**
   * It yields a RelatedPagedList, the same type that the module's provideRelatedTrayPagedList
   * returns.
   */
  private final Provider<RelatedPagedList> itemsProvider;

  private final Provider<VideoStateDispatcher> dispatcherProvider;

  public NogginVideoActivityProviderModule_ProvidePlayingCollectionFactory(
      NogginVideoActivityProviderModule module, Provider<RelatedPagedList> itemsProvider,
      Provider<VideoStateDispatcher> dispatcherProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ContinuousPlayingCollection get() {
    // Items are resolved before the dispatcher, so a failure in the items provider leaves the
    // dispatcher provider uncalled. Each call goes through the module again.
    return providePlayingCollection(module, itemsProvider.get(), dispatcherProvider.get());
  }

  public static NogginVideoActivityProviderModule_ProvidePlayingCollectionFactory create(
      NogginVideoActivityProviderModule module, Provider<RelatedPagedList> itemsProvider,
      Provider<VideoStateDispatcher> dispatcherProvider) {
    return new NogginVideoActivityProviderModule_ProvidePlayingCollectionFactory(module, itemsProvider, dispatcherProvider);
  }

  public static ContinuousPlayingCollection providePlayingCollection(
      NogginVideoActivityProviderModule module, RelatedPagedList items,
      VideoStateDispatcher dispatcher) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(module.providePlayingCollection(items, dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
