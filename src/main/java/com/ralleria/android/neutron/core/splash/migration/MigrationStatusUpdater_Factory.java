/*
 * Creates MigrationStatusUpdater through its no-argument constructor. The factory holds no
 * providers or state, so create returns one shared INSTANCE, while get still builds a new updater
 * on each call.
 */
package com.ralleria.android.neutron.core.splash.migration;

import dagger.internal.Factory;

public final class MigrationStatusUpdater_Factory implements Factory<MigrationStatusUpdater> {
  private static final MigrationStatusUpdater_Factory INSTANCE = new MigrationStatusUpdater_Factory();

  @Override
  public MigrationStatusUpdater get() {
    return newInstance();
  }

  public static MigrationStatusUpdater_Factory create() {
    return INSTANCE;
  }

  public static MigrationStatusUpdater newInstance() {
    return new MigrationStatusUpdater();
  }
}
