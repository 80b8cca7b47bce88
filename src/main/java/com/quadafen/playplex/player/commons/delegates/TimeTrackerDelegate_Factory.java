/*
 * Dagger factory for TimeTrackerDelegate, which needs no dependencies: create() always hands out
 * one shared factory, while get() and newInstance() each build a new delegate.
 */
package com.quadafen.playplex.player.commons.delegates;

import dagger.internal.Factory;

public final class TimeTrackerDelegate_Factory implements Factory<TimeTrackerDelegate> {
  private static final TimeTrackerDelegate_Factory INSTANCE = new TimeTrackerDelegate_Factory();

  @Override
  public TimeTrackerDelegate get() {
    return new TimeTrackerDelegate();
  }

  public static TimeTrackerDelegate_Factory create() {
    return INSTANCE;
  }

  public static TimeTrackerDelegate newInstance() {
    return new TimeTrackerDelegate();
  }
}
