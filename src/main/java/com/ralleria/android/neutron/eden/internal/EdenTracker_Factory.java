/*
 * Supplies EdenTracker instances whose one dependency, EdenWrapper, comes as a Dagger Lazy, so
 * creating a tracker does not create the wrapper.
 */
package com.ralleria.android.neutron.eden.internal;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EdenTracker_Factory implements Factory<EdenTracker> {
  private final javax.inject.Provider<EdenWrapper> edenWrapperProvider;

  public EdenTracker_Factory(javax.inject.Provider<EdenWrapper> edenWrapperProvider) {
    this.edenWrapperProvider = edenWrapperProvider;
  }

  @Override
  public EdenTracker get() {
    // Each call builds a new tracker around a new DoubleCheck lazy. That tracker's wrapper
    // provider runs only on its first Lazy.get().
    return newInstance(DoubleCheck.lazy(edenWrapperProvider));
  }

  public static EdenTracker_Factory create(
      javax.inject.Provider<EdenWrapper> edenWrapperProvider) {
    return new EdenTracker_Factory(edenWrapperProvider);
  }

  public static EdenTracker newInstance(Lazy<EdenWrapper> edenWrapper) {
    return new EdenTracker(edenWrapper);
  }
}
