/*
 * Supplies StoreWithAgeGateNavigatorFactory objects to Dagger without dependencies, through one
 * shared factory instance.
 */
package com.ralleria.android.neutron.kids.library.internal.update;

import dagger.internal.Factory;

public final class StoreWithAgeGateNavigatorFactory_Factory implements Factory<StoreWithAgeGateNavigatorFactory> {
  /**
   * One shared instance suffices because this factory keeps no state of its own.
   */
  private static final StoreWithAgeGateNavigatorFactory_Factory INSTANCE = new StoreWithAgeGateNavigatorFactory_Factory();

  @Override
  public StoreWithAgeGateNavigatorFactory get() {
    return newInstance();
  }

  public static StoreWithAgeGateNavigatorFactory_Factory create() {
    return INSTANCE;
  }

  public static StoreWithAgeGateNavigatorFactory newInstance() {
    return new StoreWithAgeGateNavigatorFactory();
  }
}
