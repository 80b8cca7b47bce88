/*
 * Supplies ErrorConfigFactoryImpl, which needs no dependencies, so one factory instance is shared
 * through a lazily loaded holder class while get still builds a new object per call.
 */
package com.ralleria.android.neutron.kids.library.internal.error;

import dagger.internal.Factory;

public final class ErrorConfigFactoryImpl_Factory implements Factory<ErrorConfigFactoryImpl> {
  @Override
  public ErrorConfigFactoryImpl get() {
    return newInstance();
  }

  public static ErrorConfigFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorConfigFactoryImpl newInstance() {
    return new ErrorConfigFactoryImpl();
  }

  private static final class InstanceHolder {
    private static final ErrorConfigFactoryImpl_Factory INSTANCE = new ErrorConfigFactoryImpl_Factory();
  }
}
