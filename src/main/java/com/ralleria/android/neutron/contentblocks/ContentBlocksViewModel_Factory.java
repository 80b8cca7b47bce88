/*
 * Builds a ContentBlocksViewModel from a ContentBlocksPagedList, a TileNavigationEventsPublisher
 * and an AuthCheckInfoSharedStatePublisher. Each get() fetches one object from each provider,
 * paged list first, and constructs a new view model. The factory stores nothing but the providers.
 */
package com.ralleria.android.neutron.contentblocks;

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher;
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEventsPublisher;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentBlocksViewModel_Factory implements Factory<ContentBlocksViewModel> {
  // Fetched anew on every get(), so whether view models share one paged list depends on the
  // provider bound here, not on this class.
  private final Provider<ContentBlocksPagedList> pagedListProvider;

  private final Provider<TileNavigationEventsPublisher> tileNavigationEventsPublisherProvider;

  private final Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider;

  public ContentBlocksViewModel_Factory(Provider<ContentBlocksPagedList> pagedListProvider,
      Provider<TileNavigationEventsPublisher> tileNavigationEventsPublisherProvider,
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider) {
    this.pagedListProvider = pagedListProvider;
    this.tileNavigationEventsPublisherProvider = tileNavigationEventsPublisherProvider;
    this.authCheckInfoSharedStatePublisherProvider = authCheckInfoSharedStatePublisherProvider;
  }

  @Override
  public ContentBlocksViewModel get() {
    // Because arguments are evaluated left to right, a failure in the paged list provider stops
    // the call before either publisher is fetched.
    return newInstance(pagedListProvider.get(), tileNavigationEventsPublisherProvider.get(), authCheckInfoSharedStatePublisherProvider.get());
  }

  public static ContentBlocksViewModel_Factory create(
      Provider<ContentBlocksPagedList> pagedListProvider,
      Provider<TileNavigationEventsPublisher> tileNavigationEventsPublisherProvider,
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider) {
    return new ContentBlocksViewModel_Factory(pagedListProvider, tileNavigationEventsPublisherProvider, authCheckInfoSharedStatePublisherProvider);
  }

  // Builds the view model straight from ready objects, skipping the providers.
  public static ContentBlocksViewModel newInstance(ContentBlocksPagedList pagedList,
      TileNavigationEventsPublisher tileNavigationEventsPublisher,
      AuthCheckInfoSharedStatePublisher authCheckInfoSharedStatePublisher) {
    return new ContentBlocksViewModel(pagedList, tileNavigationEventsPublisher, authCheckInfoSharedStatePublisher);
  }
}
