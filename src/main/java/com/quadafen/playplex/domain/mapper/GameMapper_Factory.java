/*
 * Dagger factory for the dependency-free GameMapper. create() shares one stateless INSTANCE, and
 * get() builds a new mapper per call.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

public final class GameMapper_Factory implements Factory<GameMapper> {
  private static final GameMapper_Factory INSTANCE = new GameMapper_Factory();

  @Override
  public GameMapper get() {
    return new GameMapper();
  }

  public static GameMapper_Factory create() {
    return INSTANCE;
  }

  public static GameMapper newInstance() {
    return new GameMapper();
  }
}
