/*
 * Provides SessionSupportedTypesMatcherFactoryImpl, which needs no dependencies, so one shared
 * factory object is enough.
 */
package com.ralleria.android.neutron.resumewatching.internal;

import dagger.internal.Factory;

public final class SessionSupportedTypesMatcherFactoryImpl_Factory implements Factory<SessionSupportedTypesMatcherFactoryImpl> {
  private static final SessionSupportedTypesMatcherFactoryImpl_Factory INSTANCE = new SessionSupportedTypesMatcherFactoryImpl_Factory();

  @Override
  public SessionSupportedTypesMatcherFactoryImpl get() {
    return newInstance();
  }

  public static SessionSupportedTypesMatcherFactoryImpl_Factory create() {
    // create always returns the same INSTANCE. Each get call on it still creates a new
    // SessionSupportedTypesMatcherFactoryImpl.
    return INSTANCE;
  }

  public static SessionSupportedTypesMatcherFactoryImpl newInstance() {
    return new SessionSupportedTypesMatcherFactoryImpl();
  }
}
