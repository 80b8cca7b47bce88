/*
 * Builds TextOverridesHolder objects for Dagger from three dependencies: lifecycle events, a
 * persistent store of TextOverrides and singleton disposables. The factory keeps only the three
 * providers. get() asks each provider for a value, in constructor order, and newInstance passes
 * those values to the constructor. Whether the holder or its dependencies are shared depends on
 * how the providers were scoped outside this class.
 */
package com.ralleria.android.neutron.domain.internal.textoverrides;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider;
import com.ralleria.android.neutron.domain.internal.PersistentObjectStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextOverridesHolder_Factory implements Factory<TextOverridesHolder> {
  private final Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider;

  private final Provider<PersistentObjectStore<TextOverridesHolder.TextOverrides>> persistentCacheProvider;

  private final Provider<SingletonDisposables> disposablesProvider;

  public TextOverridesHolder_Factory(
      Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider,
      Provider<PersistentObjectStore<TextOverridesHolder.TextOverrides>> persistentCacheProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    this.componentLifecycleEventsProvider = componentLifecycleEventsProvider;
    this.persistentCacheProvider = persistentCacheProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public TextOverridesHolder get() {
    // Each call builds a new holder. The providers are resolved left to right, so if one fails,
    // construction stops before the later ones are asked.
    return newInstance(componentLifecycleEventsProvider.get(), persistentCacheProvider.get(), disposablesProvider.get());
  }

  public static TextOverridesHolder_Factory create(
      Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider,
      Provider<PersistentObjectStore<TextOverridesHolder.TextOverrides>> persistentCacheProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    return new TextOverridesHolder_Factory(componentLifecycleEventsProvider, persistentCacheProvider, disposablesProvider);
  }

  /**
   * Lets callers that already hold the three values build a holder without going through any
   * providers.
   */
  public static TextOverridesHolder newInstance(ComponentLifecycleEventsProvider componentLifecycleEventsProvider,
      PersistentObjectStore<TextOverridesHolder.TextOverrides> persistentCache,
      SingletonDisposables disposables) {
    return new TextOverridesHolder(componentLifecycleEventsProvider, persistentCache, disposables);
  }
}
