/*
 * Supplies ClickableTextFactory objects for injection: create always returns one shared instance
 * of this stateless factory, while get and newInstance build a new ClickableTextFactory on each
 * call.
 */
package com.ralleria.android.neutron.commons.utils;

import dagger.internal.Factory;

public final class ClickableTextFactory_Factory implements Factory<ClickableTextFactory> {
  private static final ClickableTextFactory_Factory INSTANCE = new ClickableTextFactory_Factory();

  @Override
  public ClickableTextFactory get() {
    return newInstance();
  }

  public static ClickableTextFactory_Factory create() {
    return INSTANCE;
  }

  public static ClickableTextFactory newInstance() {
    return new ClickableTextFactory();
  }
}
