/*
 * Dagger factory for a BridgeServiceMapper that takes no dependencies. The factory holds no state,
 * so create() shares one INSTANCE while get() builds a new mapper on each call.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

public final class BridgeServiceMapper_Factory implements Factory<BridgeServiceMapper> {
  private static final BridgeServiceMapper_Factory INSTANCE = new BridgeServiceMapper_Factory();

  @Override
  public BridgeServiceMapper get() {
    return new BridgeServiceMapper();
  }

  public static BridgeServiceMapper_Factory create() {
    return INSTANCE;
  }

  public static BridgeServiceMapper newInstance() {
    return new BridgeServiceMapper();
  }
}
