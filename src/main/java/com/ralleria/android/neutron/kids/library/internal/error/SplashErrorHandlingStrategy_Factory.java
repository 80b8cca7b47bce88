/*
 * Supplies SplashErrorHandlingStrategy without dependencies; create always returns the same
 * factory, made when InstanceHolder is first loaded, and each get constructs a fresh strategy.
 */
package com.ralleria.android.neutron.kids.library.internal.error;

import dagger.internal.Factory;

public final class SplashErrorHandlingStrategy_Factory implements Factory<SplashErrorHandlingStrategy> {
  @Override
  public SplashErrorHandlingStrategy get() {
    return newInstance();
  }

  public static SplashErrorHandlingStrategy_Factory create() {
    // The JVM initializes the holder class once, and class initialization is thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static SplashErrorHandlingStrategy newInstance() {
    return new SplashErrorHandlingStrategy();
  }

  private static final class InstanceHolder {
    private static final SplashErrorHandlingStrategy_Factory INSTANCE = new SplashErrorHandlingStrategy_Factory();
  }
}
