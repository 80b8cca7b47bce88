/*
 * Provides the RecentSearchDao by calling the module's provideRecentSearchDao, with no other
 * bindings needed.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.search.content.integrationapi.dao.RecentSearchDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryProviderModule_ProvideRecentSearchDaoFactory implements Factory<RecentSearchDao> {
  private final KidsLibraryProviderModule module;

  public KidsLibraryProviderModule_ProvideRecentSearchDaoFactory(
      KidsLibraryProviderModule module) {
    this.module = module;
  }

  /**
   * Every call goes back to the module, because this factory keeps no DAO of its own.
   */
  @Override
  public RecentSearchDao get() {
    return provideRecentSearchDao(module);
  }

  public static KidsLibraryProviderModule_ProvideRecentSearchDaoFactory create(
      KidsLibraryProviderModule module) {
    return new KidsLibraryProviderModule_ProvideRecentSearchDaoFactory(module);
  }

  public static RecentSearchDao provideRecentSearchDao(KidsLibraryProviderModule instance) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRecentSearchDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
