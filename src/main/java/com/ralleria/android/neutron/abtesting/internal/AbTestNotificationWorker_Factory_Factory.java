/*
 * Supplies AbTestNotificationWorker.Factory objects to Dagger. On every get(), the stored
 * AbTestingRepository provider is queried and its result is passed to a new Factory's constructor;
 * whether calls share one repository depends on how that provider is bound.
 */
package com.ralleria.android.neutron.abtesting.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbTestNotificationWorker_Factory_Factory implements Factory<AbTestNotificationWorker.Factory> {
  private final Provider<AbTestingRepository> abTestingRepositoryProvider;

  public AbTestNotificationWorker_Factory_Factory(
      Provider<AbTestingRepository> abTestingRepositoryProvider) {
    this.abTestingRepositoryProvider = abTestingRepositoryProvider;
  }

  @Override
  public AbTestNotificationWorker.Factory get() {
    return newInstance(abTestingRepositoryProvider.get());
  }

  public static AbTestNotificationWorker_Factory_Factory create(
      Provider<AbTestingRepository> abTestingRepositoryProvider) {
    return new AbTestNotificationWorker_Factory_Factory(abTestingRepositoryProvider);
  }

  public static AbTestNotificationWorker.Factory newInstance(AbTestingRepository abTestingRepository) {
    return new AbTestNotificationWorker.Factory(abTestingRepository);
  }
}
