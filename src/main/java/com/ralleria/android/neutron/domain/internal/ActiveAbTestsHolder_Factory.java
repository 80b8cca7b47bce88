/*
 * Supplies ActiveAbTestsHolder objects from three collaborators: a source of component lifecycle
 * events, a persistent store typed to ActiveAbTest records, and a SingletonDisposables container.
 * The container wiring calls create once with the providers and then calls get() whenever a holder
 * is needed. Each get() resolves all three providers again and passes the results to newInstance
 * in constructor order. Nothing is cached by this factory.
 */
package com.ralleria.android.neutron.domain.internal;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveAbTestsHolder_Factory implements Factory<ActiveAbTestsHolder> {
  private final Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider;

  /**
   * The store's type parameter ties it to ActiveAbTest records, so a store for another record type
   * cannot be bound here.
   */
  private final Provider<PersistentObjectStore<ActiveAbTestsHolder.ActiveAbTest>> persistentCacheProvider;

  private final Provider<SingletonDisposables> disposablesProvider;

  public ActiveAbTestsHolder_Factory(
      Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider,
      Provider<PersistentObjectStore<ActiveAbTestsHolder.ActiveAbTest>> persistentCacheProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    this.componentLifecycleEventsProvider = componentLifecycleEventsProvider;
    this.persistentCacheProvider = persistentCacheProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public ActiveAbTestsHolder get() {
    // Arguments are evaluated left to right, so the lifecycle events provider is queried first; if
    // any provider throws, no holder is built.
    return newInstance(componentLifecycleEventsProvider.get(), persistentCacheProvider.get(), disposablesProvider.get());
  }

  public static ActiveAbTestsHolder_Factory create(
      Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider,
      Provider<PersistentObjectStore<ActiveAbTestsHolder.ActiveAbTest>> persistentCacheProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    return new ActiveAbTestsHolder_Factory(componentLifecycleEventsProvider, persistentCacheProvider, disposablesProvider);
  }

  public static ActiveAbTestsHolder newInstance(
      ComponentLifecycleEventsProvider componentLifecycleEventsProvider,
      PersistentObjectStore<ActiveAbTestsHolder.ActiveAbTest> persistentCache,
      SingletonDisposables disposables) {
    return new ActiveAbTestsHolder(componentLifecycleEventsProvider, persistentCache, disposables);
  }
}
