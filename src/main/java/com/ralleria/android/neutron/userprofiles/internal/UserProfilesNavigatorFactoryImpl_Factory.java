/*
 * Creates UserProfilesNavigatorFactoryImpl, which takes no dependencies, so one stateless factory
 * instance can serve all callers.
 */
package com.ralleria.android.neutron.userprofiles.internal;

import dagger.internal.Factory;

public final class UserProfilesNavigatorFactoryImpl_Factory implements Factory<UserProfilesNavigatorFactoryImpl> {
  /**
   * Because create always returns this one instance, callers share it, while get and newInstance
   * build a new object on every call.
   */
  private static final UserProfilesNavigatorFactoryImpl_Factory INSTANCE = new UserProfilesNavigatorFactoryImpl_Factory();

  @Override
  public UserProfilesNavigatorFactoryImpl get() {
    return new UserProfilesNavigatorFactoryImpl();
  }

  public static UserProfilesNavigatorFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static UserProfilesNavigatorFactoryImpl newInstance() {
    return new UserProfilesNavigatorFactoryImpl();
  }
}
