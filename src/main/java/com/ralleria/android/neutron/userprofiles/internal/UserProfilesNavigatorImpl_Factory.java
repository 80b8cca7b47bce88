/*
 * Builds UserProfilesNavigatorImpl around an Android Activity supplied by a provider.
 */
package com.ralleria.android.neutron.userprofiles.internal;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfilesNavigatorImpl_Factory implements Factory<UserProfilesNavigatorImpl> {
  private final Provider<Activity> activityProvider;

  public UserProfilesNavigatorImpl_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public UserProfilesNavigatorImpl get() {
    // The activity is fetched from the provider on each get, so every call builds a new navigator
    // bound to whichever Activity the provider yields at that moment.
    return new UserProfilesNavigatorImpl(activityProvider.get());
  }

  public static UserProfilesNavigatorImpl_Factory create(Provider<Activity> activityProvider) {
    return new UserProfilesNavigatorImpl_Factory(activityProvider);
  }

  public static UserProfilesNavigatorImpl newInstance(Activity activity) {
    return new UserProfilesNavigatorImpl(activity);
  }
}
