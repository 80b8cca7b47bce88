/*
 * Dagger factory for the dependency-free PredictiveSearchMapper. create() returns one shared
 * stateless INSTANCE, while get() and newInstance() build a new mapper on each call.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

public final class PredictiveSearchMapper_Factory implements Factory<PredictiveSearchMapper> {
  private static final PredictiveSearchMapper_Factory INSTANCE = new PredictiveSearchMapper_Factory();

  @Override
  public PredictiveSearchMapper get() {
    return new PredictiveSearchMapper();
  }

  public static PredictiveSearchMapper_Factory create() {
    return INSTANCE;
  }

  public static PredictiveSearchMapper newInstance() {
    return new PredictiveSearchMapper();
  }
}
