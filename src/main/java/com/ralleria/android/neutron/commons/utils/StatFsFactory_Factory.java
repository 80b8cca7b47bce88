/*
 * Supplies StatFsFactory objects for injection; create always returns one shared instance, while
 * get and newInstance each build a new StatFsFactory.
 */
package com.ralleria.android.neutron.commons.utils;

import dagger.internal.Factory;

public final class StatFsFactory_Factory implements Factory<StatFsFactory> {
  private static final StatFsFactory_Factory INSTANCE = new StatFsFactory_Factory();

  @Override
  public StatFsFactory get() {
    return newInstance();
  }

  public static StatFsFactory_Factory create() {
    return INSTANCE;
  }

  public static StatFsFactory newInstance() {
    return new StatFsFactory();
  }
}
