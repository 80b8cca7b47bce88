/*
 * Supplies IntentFilterFactory objects with no dependencies: create always returns one shared
 * factory instance, while get and newInstance each build a fresh IntentFilterFactory.
 */
package com.ralleria.android.neutron.pav.internal.ipc;

import dagger.internal.Factory;

public final class IntentFilterFactory_Factory implements Factory<IntentFilterFactory> {
  private static final IntentFilterFactory_Factory INSTANCE = new IntentFilterFactory_Factory();

  @Override
  public IntentFilterFactory get() {
    return new IntentFilterFactory();
  }

  public static IntentFilterFactory_Factory create() {
    return INSTANCE;
  }

  public static IntentFilterFactory newInstance() {
    return new IntentFilterFactory();
  }
}
