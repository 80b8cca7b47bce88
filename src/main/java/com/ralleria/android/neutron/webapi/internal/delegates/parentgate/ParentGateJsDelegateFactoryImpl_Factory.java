/*
 * Supplies ParentGateJsDelegateFactoryImpl objects, which need no dependencies, so create hands
 * every caller the same factory instance.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.parentgate;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParentGateJsDelegateFactoryImpl_Factory implements Factory<ParentGateJsDelegateFactoryImpl> {
  @Override
  public ParentGateJsDelegateFactoryImpl get() {
    return newInstance();
  }

  public static ParentGateJsDelegateFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParentGateJsDelegateFactoryImpl newInstance() {
    return new ParentGateJsDelegateFactoryImpl();
  }

  // The holder class delays building the shared factory until create first reads INSTANCE. JVM
  // class initialization runs that step once, even under concurrent calls.
  private static final class InstanceHolder {
    private static final ParentGateJsDelegateFactoryImpl_Factory INSTANCE = new ParentGateJsDelegateFactoryImpl_Factory();
  }
}
