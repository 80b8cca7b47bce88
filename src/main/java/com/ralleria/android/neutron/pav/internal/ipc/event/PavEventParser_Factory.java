/*
 * Supplies PavEventParser objects, which need no dependencies: create returns one shared factory
 * instance, while get and newInstance each construct a fresh parser.
 */
package com.ralleria.android.neutron.pav.internal.ipc.event;

import dagger.internal.Factory;

public final class PavEventParser_Factory implements Factory<PavEventParser> {
  private static final PavEventParser_Factory INSTANCE = new PavEventParser_Factory();

  @Override
  public PavEventParser get() {
    return new PavEventParser();
  }

  public static PavEventParser_Factory create() {
    return INSTANCE;
  }

  public static PavEventParser newInstance() {
    return new PavEventParser();
  }
}
