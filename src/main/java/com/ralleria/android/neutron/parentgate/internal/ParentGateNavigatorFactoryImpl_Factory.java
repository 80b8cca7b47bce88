/*
 * Supplies ParentGateNavigatorFactoryImpl objects through one shared factory. create always
 * returns the same INSTANCE, while get and newInstance build a new object on every call.
 */
package com.ralleria.android.neutron.parentgate.internal;

import dagger.internal.Factory;

public final class ParentGateNavigatorFactoryImpl_Factory implements Factory<ParentGateNavigatorFactoryImpl> {
  private static final ParentGateNavigatorFactoryImpl_Factory INSTANCE = new ParentGateNavigatorFactoryImpl_Factory();
  @Override
  public ParentGateNavigatorFactoryImpl get() {
    return newInstance();
  }

  public static ParentGateNavigatorFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static ParentGateNavigatorFactoryImpl newInstance() {
    return new ParentGateNavigatorFactoryImpl();
  }
}
