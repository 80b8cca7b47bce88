/*
 * Dagger factory for the dependency-free ClipTypeMapper. create() returns one shared stateless
 * INSTANCE, and get() builds a new mapper each time.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

public final class ClipTypeMapper_Factory implements Factory<ClipTypeMapper> {
  private static final ClipTypeMapper_Factory INSTANCE = new ClipTypeMapper_Factory();

  @Override
  public ClipTypeMapper get() {
    return new ClipTypeMapper();
  }

  public static ClipTypeMapper_Factory create() {
    return INSTANCE;
  }

  public static ClipTypeMapper newInstance() {
    return new ClipTypeMapper();
  }
}
