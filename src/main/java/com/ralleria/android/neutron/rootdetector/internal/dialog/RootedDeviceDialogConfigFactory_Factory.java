/*
 * Hands out new RootedDeviceDialogConfigFactory objects. With no dependencies to hold, create()
 * always returns the one static INSTANCE, while each get() or newInstance() constructs a fresh
 * config factory.
 */
package com.ralleria.android.neutron.rootdetector.internal.dialog;

import dagger.internal.Factory;

public final class RootedDeviceDialogConfigFactory_Factory implements Factory<RootedDeviceDialogConfigFactory> {
  private static final RootedDeviceDialogConfigFactory_Factory INSTANCE = new RootedDeviceDialogConfigFactory_Factory();

  @Override
  public RootedDeviceDialogConfigFactory get() {
    return newInstance();
  }

  public static RootedDeviceDialogConfigFactory_Factory create() {
    return INSTANCE;
  }

  public static RootedDeviceDialogConfigFactory newInstance() {
    return new RootedDeviceDialogConfigFactory();
  }
}
