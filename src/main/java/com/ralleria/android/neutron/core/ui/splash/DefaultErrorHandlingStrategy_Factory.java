/*
 * Provides DefaultErrorHandlingStrategy objects, which need no dependencies, through one shared
 * factory.
 */
package com.ralleria.android.neutron.core.ui.splash;

import dagger.internal.Factory;

public final class DefaultErrorHandlingStrategy_Factory implements Factory<DefaultErrorHandlingStrategy> {
  @Override
  public DefaultErrorHandlingStrategy get() {
    return newInstance();
  }

  public static DefaultErrorHandlingStrategy_Factory create() {
    // The shared factory lives in a nested holder class, so the JVM creates it on first use, and
    // class initialisation ensures only one is ever made.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultErrorHandlingStrategy newInstance() {
    return new DefaultErrorHandlingStrategy();
  }

  private static final class InstanceHolder {
    private static final DefaultErrorHandlingStrategy_Factory INSTANCE = new DefaultErrorHandlingStrategy_Factory();
  }
}
