/*
 * Makes CurrentTimeProvider objects for Dagger without dependencies.
 */
package com.sybenia.shared.datetime;

import dagger.internal.Factory;

public final class CurrentTimeProvider_Factory implements Factory<CurrentTimeProvider> {
  @Override
  public CurrentTimeProvider get() {
    return newInstance();
  }

  public static CurrentTimeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentTimeProvider newInstance() {
    return new CurrentTimeProvider();
  }

  /**
   * The nested holder delays creating the single factory until create is first called; JVM class
   * initialization runs it once, even across threads.
   */
  private static final class InstanceHolder {
    private static final CurrentTimeProvider_Factory INSTANCE = new CurrentTimeProvider_Factory();
  }
}
