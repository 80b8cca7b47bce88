/*
 * Dagger factory for the dependency-free RibbonMapper. create() shares one stateless INSTANCE,
 * while get() builds a new mapper each call.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

public final class RibbonMapper_Factory implements Factory<RibbonMapper> {
  private static final RibbonMapper_Factory INSTANCE = new RibbonMapper_Factory();

  @Override
  public RibbonMapper get() {
    return new RibbonMapper();
  }

  public static RibbonMapper_Factory create() {
    return INSTANCE;
  }

  public static RibbonMapper newInstance() {
    return new RibbonMapper();
  }
}
