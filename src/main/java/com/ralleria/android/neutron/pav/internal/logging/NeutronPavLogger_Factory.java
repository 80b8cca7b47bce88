/*
 * Supplies NeutronPavLogger objects with no dependencies: create always returns the one shared
 * factory instance, but every get or newInstance call builds a new logger.
 */
package com.ralleria.android.neutron.pav.internal.logging;

import dagger.internal.Factory;

public final class NeutronPavLogger_Factory implements Factory<NeutronPavLogger> {
  private static final NeutronPavLogger_Factory INSTANCE = new NeutronPavLogger_Factory();

  @Override
  public NeutronPavLogger get() {
    return new NeutronPavLogger();
  }

  public static NeutronPavLogger_Factory create() {
    return INSTANCE;
  }

  public static NeutronPavLogger newInstance() {
    return new NeutronPavLogger();
  }
}
