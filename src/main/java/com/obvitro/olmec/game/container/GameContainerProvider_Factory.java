/*
 * Dagger factory for GameContainerProvider. create returns one shared factory kept in a holder
 * class that loads on first use, and every get or newInstance builds a new provider, so any
 * sharing is left to the component.
 */
package com.obvitro.olmec.game.container;

import dagger.internal.Factory;

public final class GameContainerProvider_Factory implements Factory<GameContainerProvider> {
  @Override
  public GameContainerProvider get() {
    return newInstance();
  }

  public static GameContainerProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameContainerProvider newInstance() {
    return new GameContainerProvider();
  }

  private static final class InstanceHolder {
    private static final GameContainerProvider_Factory INSTANCE = new GameContainerProvider_Factory();
  }
}
