/*
 * Produces NeutronCountryHolder instances from a lifecycle events source, a persistent store of
 * NeutronCountry records and a SingletonDisposables container. It follows the same pattern as the
 * other holder factories here. create captures the providers, and get() resolves all three on
 * every call and forwards them to newInstance. newInstance can also be used directly when the
 * dependencies are already at hand.
 */
package com.ralleria.android.neutron.domain.internal;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeutronCountryHolder_Factory implements Factory<NeutronCountryHolder> {
  private final Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider;

  /**
   * The store's type parameter ties it to NeutronCountry records, so a store for another record
   * type cannot be bound here.
   */
  private final Provider<PersistentObjectStore<NeutronCountryHolder.NeutronCountry>> persistentCacheProvider;

  private final Provider<SingletonDisposables> disposablesProvider;

  public NeutronCountryHolder_Factory(
      Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider,
      Provider<PersistentObjectStore<NeutronCountryHolder.NeutronCountry>> persistentCacheProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    this.componentLifecycleEventsProvider = componentLifecycleEventsProvider;
    this.persistentCacheProvider = persistentCacheProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public NeutronCountryHolder get() {
    // Nothing is cached by this factory, so repeated get() calls build separate holders unless the
    // binding wraps the factory in a scope.
    return newInstance(componentLifecycleEventsProvider.get(), persistentCacheProvider.get(), disposablesProvider.get());
  }

  public static NeutronCountryHolder_Factory create(
      Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider,
      Provider<PersistentObjectStore<NeutronCountryHolder.NeutronCountry>> persistentCacheProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    return new NeutronCountryHolder_Factory(componentLifecycleEventsProvider, persistentCacheProvider, disposablesProvider);
  }

  public static NeutronCountryHolder newInstance(
      ComponentLifecycleEventsProvider componentLifecycleEventsProvider,
      PersistentObjectStore<NeutronCountryHolder.NeutronCountry> persistentCache,
      SingletonDisposables disposables) {
    return new NeutronCountryHolder(componentLifecycleEventsProvider, persistentCache, disposables);
  }
}
