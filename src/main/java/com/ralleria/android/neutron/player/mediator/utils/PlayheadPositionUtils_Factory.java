/*
 * Creates PlayheadPositionUtils objects with the no-argument constructor, through either the
 * shared factory or newInstance.
 */
package com.ralleria.android.neutron.player.mediator.utils;

import dagger.internal.Factory;

public final class PlayheadPositionUtils_Factory implements Factory<PlayheadPositionUtils> {
  private static final PlayheadPositionUtils_Factory INSTANCE = new PlayheadPositionUtils_Factory();

  @Override
  public PlayheadPositionUtils get() {
    return new PlayheadPositionUtils();
  }

  public static PlayheadPositionUtils_Factory create() {
    // Returns the single static factory instead of allocating one, since it carries no state.
    return INSTANCE;
  }

  public static PlayheadPositionUtils newInstance() {
    return new PlayheadPositionUtils();
  }
}
