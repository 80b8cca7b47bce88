/*
 * Provides UniqueIdGenerator objects with no dependencies. create always returns the one shared
 * factory, while get and newInstance build a new generator on each call.
 */
package com.quadafen.playplex.domain.utils;

import dagger.internal.Factory;

public final class UniqueIdGenerator_Factory implements Factory<UniqueIdGenerator> {
  private static final UniqueIdGenerator_Factory INSTANCE = new UniqueIdGenerator_Factory();

  @Override
  public UniqueIdGenerator get() {
    return newInstance();
  }

  public static UniqueIdGenerator_Factory create() {
    return INSTANCE;
  }

  public static UniqueIdGenerator newInstance() {
    return new UniqueIdGenerator();
  }
}
