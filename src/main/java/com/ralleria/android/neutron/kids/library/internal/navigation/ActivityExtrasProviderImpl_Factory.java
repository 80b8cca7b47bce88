/*
 * Dagger Factory for ActivityExtrasProviderImpl, which needs no dependencies: create() hands out
 * one shared factory instance, and every get() builds a new ActivityExtrasProviderImpl.
 */
package com.ralleria.android.neutron.kids.library.internal.navigation;

import dagger.internal.Factory;

public final class ActivityExtrasProviderImpl_Factory implements Factory<ActivityExtrasProviderImpl> {
  @Override
  public ActivityExtrasProviderImpl get() {
    return newInstance();
  }

  public static ActivityExtrasProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityExtrasProviderImpl newInstance() {
    return new ActivityExtrasProviderImpl();
  }

  private static final class InstanceHolder {
    private static final ActivityExtrasProviderImpl_Factory INSTANCE = new ActivityExtrasProviderImpl_Factory();
  }
}
