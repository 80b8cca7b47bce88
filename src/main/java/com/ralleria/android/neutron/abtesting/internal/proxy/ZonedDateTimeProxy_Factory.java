/*
 * Supplies ZonedDateTimeProxy objects to Dagger: the factory is one shared instance with no state,
 * while get() builds a new proxy on every call.
 */
package com.ralleria.android.neutron.abtesting.internal.proxy;

import dagger.internal.Factory;

public final class ZonedDateTimeProxy_Factory implements Factory<ZonedDateTimeProxy> {
  private static final ZonedDateTimeProxy_Factory INSTANCE = new ZonedDateTimeProxy_Factory();

  @Override
  public ZonedDateTimeProxy get() {
    return newInstance();
  }

  public static ZonedDateTimeProxy_Factory create() {
    return INSTANCE;
  }

  public static ZonedDateTimeProxy newInstance() {
    return new ZonedDateTimeProxy();
  }
}
