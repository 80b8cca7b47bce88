/*
 * Builds PromotedContentRepository instances for Dagger. On each get it pulls a SharedPreferences
 * and a PavFilesManager from their providers and passes both to the repository constructor.
 */
package com.ralleria.android.neutron.promoted.overlay.internal;

import android.content.SharedPreferences;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotedContentRepository_Factory implements Factory<PromotedContentRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PavFilesManager> pavFilesManagerProvider;

  public PromotedContentRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PavFilesManager> pavFilesManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.pavFilesManagerProvider = pavFilesManagerProvider;
  }

  /**
   * Both providers are asked again on every call, so whether callers share one repository depends
   * on how those providers are scoped, not on this factory.
   */
  @Override
  public PromotedContentRepository get() {
    return newInstance(sharedPreferencesProvider.get(), pavFilesManagerProvider.get());
  }

  public static PromotedContentRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PavFilesManager> pavFilesManagerProvider) {
    return new PromotedContentRepository_Factory(sharedPreferencesProvider, pavFilesManagerProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the repository without going through
   * providers.
   */
  public static PromotedContentRepository newInstance(SharedPreferences sharedPreferences,
      PavFilesManager pavFilesManager) {
    return new PromotedContentRepository(sharedPreferences, pavFilesManager);
  }
}
