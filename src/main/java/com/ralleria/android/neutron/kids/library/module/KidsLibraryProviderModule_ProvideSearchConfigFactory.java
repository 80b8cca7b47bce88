/*
 * Supplies SearchConfig from the module's no-argument provideSearchConfig and rejects a null
 * result.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.search.SearchConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryProviderModule_ProvideSearchConfigFactory implements Factory<SearchConfig> {
  private final KidsLibraryProviderModule module;

  public KidsLibraryProviderModule_ProvideSearchConfigFactory(KidsLibraryProviderModule module) {
    this.module = module;
  }

  /**
   * Calls the static helper each time, without caching.
   */
  @Override
  public SearchConfig get() {
    return provideSearchConfig(module);
  }

  public static KidsLibraryProviderModule_ProvideSearchConfigFactory create(
      KidsLibraryProviderModule module) {
    return new KidsLibraryProviderModule_ProvideSearchConfigFactory(module);
  }

  public static SearchConfig provideSearchConfig(KidsLibraryProviderModule instance) {
    // A null SearchConfig throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideSearchConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
