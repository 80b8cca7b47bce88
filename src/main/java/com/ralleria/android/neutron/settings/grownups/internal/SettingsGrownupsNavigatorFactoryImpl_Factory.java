/*
 * Supplies SettingsGrownupsNavigatorFactoryImpl objects through a factory that needs no
 * dependencies, so one shared factory instance serves every caller.
 */
package com.ralleria.android.neutron.settings.grownups.internal;

import dagger.internal.Factory;

public final class SettingsGrownupsNavigatorFactoryImpl_Factory implements Factory<SettingsGrownupsNavigatorFactoryImpl> {
  private static final SettingsGrownupsNavigatorFactoryImpl_Factory INSTANCE = new SettingsGrownupsNavigatorFactoryImpl_Factory();

  @Override
  public SettingsGrownupsNavigatorFactoryImpl get() {
    // Each get call builds a new implementation object, and only the factory itself is shared.
    return newInstance();
  }

  public static SettingsGrownupsNavigatorFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static SettingsGrownupsNavigatorFactoryImpl newInstance() {
    return new SettingsGrownupsNavigatorFactoryImpl();
  }
}
