/*
 * Supplies new PlayalongStatusRepository objects for Dagger, which need no dependencies, so one
 * shared factory instance serves every caller.
 */
package com.ralleria.android.neutron.pav.internal.repository;

import dagger.internal.Factory;

public final class PlayalongStatusRepository_Factory implements Factory<PlayalongStatusRepository> {
  /**
   * Safe to share because the factory has no fields; create() always returns this object.
   */
  private static final PlayalongStatusRepository_Factory INSTANCE = new PlayalongStatusRepository_Factory();

  @Override
  public PlayalongStatusRepository get() {
    return new PlayalongStatusRepository();
  }

  public static PlayalongStatusRepository_Factory create() {
    return INSTANCE;
  }

  public static PlayalongStatusRepository newInstance() {
    return new PlayalongStatusRepository();
  }
}
