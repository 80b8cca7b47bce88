/*
 * Produces AccountActionCallsReporterFactoryImpl objects whose only dependency is a Tracker, taken
 * from the stored provider at each get call. create and the constructor just wrap the provider,
 * and newInstance performs the construction.
 */
package com.ralleria.android.neutron.account.internal.report;

import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountActionCallsReporterFactoryImpl_Factory implements Factory<AccountActionCallsReporterFactoryImpl> {
  private final Provider<Tracker> trackerProvider;

  public AccountActionCallsReporterFactoryImpl_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  /**
   * Nothing is cached: every call makes a new instance around whatever Tracker the provider
   * returns at that time.
   */
  @Override
  public AccountActionCallsReporterFactoryImpl get() {
    return newInstance(trackerProvider.get());
  }

  public static AccountActionCallsReporterFactoryImpl_Factory create(
      Provider<Tracker> trackerProvider) {
    return new AccountActionCallsReporterFactoryImpl_Factory(trackerProvider);
  }

  public static AccountActionCallsReporterFactoryImpl newInstance(Tracker tracker) {
    return new AccountActionCallsReporterFactoryImpl(tracker);
  }
}
