/*
 * Builds NeutronAppConfigurationHolder from six dependencies: lifecycle events, trackers, the EU
 * DSM country code handler, a persistent store of NeutronAppConfiguration records, a prefetch
 * content binder and a SingletonDisposables container. get() resolves five of the providers at
 * once. The prefetch content binder is handed over as a Dagger Lazy built with DoubleCheck, so the
 * binder is only obtained when the holder first calls get() on it, not when the holder is
 * constructed. Each get() on this factory builds a new holder.
 */
package com.ralleria.android.neutron.domain.internal;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider;
import com.ralleria.android.neutron.modulesapi.country.config.EuDsmCountryCodeHandler;
import com.ralleria.android.neutron.modulesapi.prefetch.content.PrefetchContentBinder;
import com.ralleria.android.neutron.reporting.management.integrationapi.NeutronTrackers;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeutronAppConfigurationHolder_Factory implements Factory<NeutronAppConfigurationHolder> {
  private final Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider;

  /**
   * Despite the name, it provides a single NeutronTrackers object, which is passed to the
   * constructor as trackersList.
   */
  private final Provider<NeutronTrackers> trackersListProvider;

  private final Provider<EuDsmCountryCodeHandler> euDsmCountryCodeHandlerProvider;

  private final Provider<PersistentObjectStore<NeutronAppConfigurationHolder.NeutronAppConfiguration>> persistentCacheProvider;

  /**
   * It is kept as a Provider rather than resolved in get(), because get() wraps it in a Lazy to
   * defer creation.
   */
  private final Provider<PrefetchContentBinder> prefetchContentBinderProvider;

  private final Provider<SingletonDisposables> disposablesProvider;

  public NeutronAppConfigurationHolder_Factory(
      Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider,
      Provider<NeutronTrackers> trackersListProvider,
      Provider<EuDsmCountryCodeHandler> euDsmCountryCodeHandlerProvider,
      Provider<PersistentObjectStore<NeutronAppConfigurationHolder.NeutronAppConfiguration>> persistentCacheProvider,
      Provider<PrefetchContentBinder> prefetchContentBinderProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    this.componentLifecycleEventsProvider = componentLifecycleEventsProvider;
    this.trackersListProvider = trackersListProvider;
    this.euDsmCountryCodeHandlerProvider = euDsmCountryCodeHandlerProvider;
    this.persistentCacheProvider = persistentCacheProvider;
    this.prefetchContentBinderProvider = prefetchContentBinderProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public NeutronAppConfigurationHolder get() {
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get() and returns that
    // same binder on later calls. It uses double-checked locking, so concurrent first callers
    // still receive one instance.
    return newInstance(componentLifecycleEventsProvider.get(), trackersListProvider.get(), euDsmCountryCodeHandlerProvider.get(), persistentCacheProvider.get(), DoubleCheck.lazy(prefetchContentBinderProvider), disposablesProvider.get());
  }

  public static NeutronAppConfigurationHolder_Factory create(
      Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider,
      Provider<NeutronTrackers> trackersListProvider,
      Provider<EuDsmCountryCodeHandler> euDsmCountryCodeHandlerProvider,
      Provider<PersistentObjectStore<NeutronAppConfigurationHolder.NeutronAppConfiguration>> persistentCacheProvider,
      Provider<PrefetchContentBinder> prefetchContentBinderProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    return new NeutronAppConfigurationHolder_Factory(componentLifecycleEventsProvider, trackersListProvider, euDsmCountryCodeHandlerProvider, persistentCacheProvider, prefetchContentBinderProvider, disposablesProvider);
  }

  /**
   * Direct callers must supply the Lazy themselves; a plain binder instance or Provider is not
   * accepted for that parameter.
   */
  public static NeutronAppConfigurationHolder newInstance(
      ComponentLifecycleEventsProvider componentLifecycleEventsProvider,
      NeutronTrackers trackersList, EuDsmCountryCodeHandler euDsmCountryCodeHandler,
      PersistentObjectStore<NeutronAppConfigurationHolder.NeutronAppConfiguration> persistentCache,
      Lazy<PrefetchContentBinder> prefetchContentBinder, SingletonDisposables disposables) {
    return new NeutronAppConfigurationHolder(componentLifecycleEventsProvider, trackersList, euDsmCountryCodeHandler, persistentCache, prefetchContentBinder, disposables);
  }
}
