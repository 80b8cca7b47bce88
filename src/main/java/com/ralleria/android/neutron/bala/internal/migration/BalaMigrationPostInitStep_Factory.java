/*
 * Supplies BalaMigrationPostInitStep objects, built from Android SharedPreferences and the local
 * Bala repository. The two providers are kept until get, which resolves the preferences first and
 * the repository second and passes both to newInstance.
 */
package com.ralleria.android.neutron.bala.internal.migration;

import android.content.SharedPreferences;

import com.ralleria.android.neutron.bala.internal.repository.BalaLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalaMigrationPostInitStep_Factory implements Factory<BalaMigrationPostInitStep> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<BalaLocalRepository> balaLocalRepositoryProvider;

  /**
   * Because the factory holds providers rather than values, the preferences and repository are not
   * obtained until a step is requested.
   */
  public BalaMigrationPostInitStep_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BalaLocalRepository> balaLocalRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.balaLocalRepositoryProvider = balaLocalRepositoryProvider;
  }

  @Override
  public BalaMigrationPostInitStep get() {
    // No value is cached here, so each call constructs a separate migration step over whatever
    // preferences and repository the providers return.
    return newInstance(sharedPreferencesProvider.get(), balaLocalRepositoryProvider.get());
  }

  public static BalaMigrationPostInitStep_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BalaLocalRepository> balaLocalRepositoryProvider) {
    return new BalaMigrationPostInitStep_Factory(sharedPreferencesProvider, balaLocalRepositoryProvider);
  }

  public static BalaMigrationPostInitStep newInstance(SharedPreferences sharedPreferences,
      BalaLocalRepository balaLocalRepository) {
    return new BalaMigrationPostInitStep(sharedPreferences, balaLocalRepository);
  }
}
