/*
 * Supplies PrivacyMenuContentNavigationControllerFactory objects to Dagger. It has no dependencies
 * to hold, so every create() call returns the one shared INSTANCE, while get() and newInstance()
 * build a new factory object on each call.
 */
package com.ralleria.android.neutron.privacy.internal;

import dagger.internal.Factory;

public final class PrivacyMenuContentNavigationControllerFactory_Factory implements Factory<PrivacyMenuContentNavigationControllerFactory> {
  private static final PrivacyMenuContentNavigationControllerFactory_Factory INSTANCE = new PrivacyMenuContentNavigationControllerFactory_Factory();

  @Override
  public PrivacyMenuContentNavigationControllerFactory get() {
    return newInstance();
  }

  public static PrivacyMenuContentNavigationControllerFactory_Factory create() {
    return INSTANCE;
  }

  public static PrivacyMenuContentNavigationControllerFactory newInstance() {
    return new PrivacyMenuContentNavigationControllerFactory();
  }
}
