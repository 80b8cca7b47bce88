/*
 * Supplies OnPropertyItemPickedController instances through one shared factory; get builds a new
 * controller on every call, because the controller takes no dependencies.
 */
package com.ralleria.android.neutron.navbar.internal.properties;

import dagger.internal.Factory;

public final class OnPropertyItemPickedController_Factory implements Factory<OnPropertyItemPickedController> {
  /**
   * The factory holds no state, so create always returns this one shared instance.
   */
  private static final OnPropertyItemPickedController_Factory INSTANCE = new OnPropertyItemPickedController_Factory();

  @Override
  public OnPropertyItemPickedController get() {
    return newInstance();
  }

  public static OnPropertyItemPickedController_Factory create() {
    return INSTANCE;
  }

  public static OnPropertyItemPickedController newInstance() {
    return new OnPropertyItemPickedController();
  }
}
