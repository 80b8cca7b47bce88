/*
 * Supplies BrazeTracker instances to Dagger by resolving one BrazeWrapper provider on each get()
 * and passing the result through newInstance() to the tracker's constructor.
 */
package com.ralleria.android.neutron.braze.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeTracker_Factory implements Factory<BrazeTracker> {
  private final Provider<BrazeWrapper> brazeWrapperProvider;

  public BrazeTracker_Factory(Provider<BrazeWrapper> brazeWrapperProvider) {
    this.brazeWrapperProvider = brazeWrapperProvider;
  }

  @Override
  public BrazeTracker get() {
    // Each call yields a new BrazeTracker and asks the provider again.
    return newInstance(brazeWrapperProvider.get());
  }

  public static BrazeTracker_Factory create(Provider<BrazeWrapper> brazeWrapperProvider) {
    return new BrazeTracker_Factory(brazeWrapperProvider);
  }

  public static BrazeTracker newInstance(BrazeWrapper brazeWrapper) {
    return new BrazeTracker(brazeWrapper);
  }
}
