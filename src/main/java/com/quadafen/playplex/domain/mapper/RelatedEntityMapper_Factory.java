/*
 * Dagger factory for the dependency-free RelatedEntityMapper. create() shares one stateless
 * INSTANCE, and get() and newInstance() build a new mapper each call.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

public final class RelatedEntityMapper_Factory implements Factory<RelatedEntityMapper> {
  private static final RelatedEntityMapper_Factory INSTANCE = new RelatedEntityMapper_Factory();

  @Override
  public RelatedEntityMapper get() {
    return new RelatedEntityMapper();
  }

  public static RelatedEntityMapper_Factory create() {
    return INSTANCE;
  }

  public static RelatedEntityMapper newInstance() {
    return new RelatedEntityMapper();
  }
}
