/*
 * Supplies AndroidUiComponentFactory objects to Dagger from one shared, stateless factory
 * instance; each get() call builds a new object through its no-argument constructor.
 */
package com.ralleria.android.auth.api.base.androidui;

import dagger.internal.Factory;

public final class AndroidUiComponentFactory_Factory implements Factory<AndroidUiComponentFactory> {
  private static final AndroidUiComponentFactory_Factory INSTANCE = new AndroidUiComponentFactory_Factory();

  @Override
  public AndroidUiComponentFactory get() {
    return newInstance();
  }

  public static AndroidUiComponentFactory_Factory create() {
    return INSTANCE;
  }

  public static AndroidUiComponentFactory newInstance() {
    return new AndroidUiComponentFactory();
  }
}
