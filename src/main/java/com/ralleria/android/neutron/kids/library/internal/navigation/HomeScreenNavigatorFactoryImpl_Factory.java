/*
 * Dependency-free Dagger Factory for HomeScreenNavigatorFactoryImpl, where each get() constructs a
 * fresh target.
 */
package com.ralleria.android.neutron.kids.library.internal.navigation;

import dagger.internal.Factory;

public final class HomeScreenNavigatorFactoryImpl_Factory implements Factory<HomeScreenNavigatorFactoryImpl> {
  @Override
  public HomeScreenNavigatorFactoryImpl get() {
    return newInstance();
  }

  public static HomeScreenNavigatorFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeScreenNavigatorFactoryImpl newInstance() {
    return new HomeScreenNavigatorFactoryImpl();
  }

  /**
   * The JVM initializes this holder class on first access, so the shared factory is created lazily
   * and exactly once, even under concurrent calls to create().
   */
  private static final class InstanceHolder {
    private static final HomeScreenNavigatorFactoryImpl_Factory INSTANCE = new HomeScreenNavigatorFactoryImpl_Factory();
  }
}
