/*
 * Supplies BentoPersistentPageTrackingManager instances to Dagger from two providers, one for
 * SharedPreferences and one for PageNameBuilderImpl. Each get() resolves both and hands them to
 * the static newInstance(), which calls the manager's constructor, and the static create() only
 * stores the providers. No instance is kept, so each get() yields a new manager.
 */
package com.ralleria.android.neutron.bento.internal.trackingmanager;

import android.content.SharedPreferences;

import com.ralleria.android.neutron.bento.internal.reportbuilders.PageNameBuilderImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BentoPersistentPageTrackingManager_Factory implements Factory<BentoPersistentPageTrackingManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Typed to the concrete PageNameBuilderImpl, so the graph must bind that class itself and not
   * only an interface it implements.
   */
  private final Provider<PageNameBuilderImpl> pageNameBuilderImplProvider;

  public BentoPersistentPageTrackingManager_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PageNameBuilderImpl> pageNameBuilderImplProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.pageNameBuilderImplProvider = pageNameBuilderImplProvider;
  }

  @Override
  public BentoPersistentPageTrackingManager get() {
    // The SharedPreferences provider runs before the page-name builder provider on every call.
    return newInstance(sharedPreferencesProvider.get(), pageNameBuilderImplProvider.get());
  }

  public static BentoPersistentPageTrackingManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PageNameBuilderImpl> pageNameBuilderImplProvider) {
    return new BentoPersistentPageTrackingManager_Factory(sharedPreferencesProvider, pageNameBuilderImplProvider);
  }

  public static BentoPersistentPageTrackingManager newInstance(
      SharedPreferences sharedPreferences, PageNameBuilderImpl pageNameBuilderImpl) {
    return new BentoPersistentPageTrackingManager(sharedPreferences, pageNameBuilderImpl);
  }
}
