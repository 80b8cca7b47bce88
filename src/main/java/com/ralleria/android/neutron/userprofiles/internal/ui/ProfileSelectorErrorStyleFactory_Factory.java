/*
 * Supplies ProfileSelectorErrorStyleFactory for Dagger. The factory needs no inputs, so every
 * create call returns one shared INSTANCE, while get and newInstance build a new style factory
 * each time.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui;

import dagger.internal.Factory;

public final class ProfileSelectorErrorStyleFactory_Factory implements Factory<ProfileSelectorErrorStyleFactory> {
  private static final ProfileSelectorErrorStyleFactory_Factory INSTANCE = new ProfileSelectorErrorStyleFactory_Factory();

  @Override
  public ProfileSelectorErrorStyleFactory get() {
    return newInstance();
  }

  public static ProfileSelectorErrorStyleFactory_Factory create() {
    return INSTANCE;
  }

  public static ProfileSelectorErrorStyleFactory newInstance() {
    return new ProfileSelectorErrorStyleFactory();
  }
}
