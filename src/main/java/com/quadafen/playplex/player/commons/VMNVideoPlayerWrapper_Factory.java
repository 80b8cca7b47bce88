/*
 * Supplies VMNVideoPlayerWrapper through its no-argument constructor. The factory holds no state,
 * so create hands out a single static INSTANCE, yet each get still returns a new wrapper.
 */
package com.quadafen.playplex.player.commons;

import dagger.internal.Factory;

public final class VMNVideoPlayerWrapper_Factory implements Factory<VMNVideoPlayerWrapper> {
  private static final VMNVideoPlayerWrapper_Factory INSTANCE = new VMNVideoPlayerWrapper_Factory();

  @Override
  public VMNVideoPlayerWrapper get() {
    return newInstance();
  }

  public static VMNVideoPlayerWrapper_Factory create() {
    return INSTANCE;
  }

  public static VMNVideoPlayerWrapper newInstance() {
    return new VMNVideoPlayerWrapper();
  }
}
