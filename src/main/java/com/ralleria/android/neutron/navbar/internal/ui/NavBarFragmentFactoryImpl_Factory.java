/*
 * Dagger factory for NavBarFragmentFactoryImpl, which takes no dependencies: create always returns
 * the one shared INSTANCE, and get calls newInstance, so each get builds a new object.
 */
package com.ralleria.android.neutron.navbar.internal.ui;

import dagger.internal.Factory;

@SuppressWarnings("ALL")
public final class NavBarFragmentFactoryImpl_Factory implements Factory<NavBarFragmentFactoryImpl> {
  private static final NavBarFragmentFactoryImpl_Factory INSTANCE = new NavBarFragmentFactoryImpl_Factory();

  @Override
  public NavBarFragmentFactoryImpl get() {
    return newInstance();
  }

  public static NavBarFragmentFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static NavBarFragmentFactoryImpl newInstance() {
    return new NavBarFragmentFactoryImpl();
  }
}
