/*
 * Supplies BalaNavigatorFactoryImpl objects to Dagger, each built around the
 * ActivityExtrasProvider obtained from the stored Provider at construction time.
 */
package com.ralleria.android.neutron.bala.ui.internal.navigator;

import com.ralleria.android.neutron.modulesapi.common.ActivityExtrasProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalaNavigatorFactoryImpl_Factory implements Factory<BalaNavigatorFactoryImpl> {
  private final Provider<ActivityExtrasProvider> activityExtrasProvider;

  public BalaNavigatorFactoryImpl_Factory(
      Provider<ActivityExtrasProvider> activityExtrasProvider) {
    this.activityExtrasProvider = activityExtrasProvider;
  }

  /**
   * Every call queries the provider and builds a new BalaNavigatorFactoryImpl; nothing is cached
   * here.
   */
  @Override
  public BalaNavigatorFactoryImpl get() {
    return newInstance(activityExtrasProvider.get());
  }

  public static BalaNavigatorFactoryImpl_Factory create(
      Provider<ActivityExtrasProvider> activityExtrasProvider) {
    return new BalaNavigatorFactoryImpl_Factory(activityExtrasProvider);
  }

  /**
   * Lets a caller that already holds an ActivityExtrasProvider build the object without going
   * through a Provider.
   */
  public static BalaNavigatorFactoryImpl newInstance(ActivityExtrasProvider activityExtrasProvider) {
    return new BalaNavigatorFactoryImpl(activityExtrasProvider);
  }
}
