/*
 * Dagger factory for ParentIntentNavigationController, which takes no dependencies. create always
 * returns one shared factory, while get and newInstance build a new controller on every call.
 */
package com.ralleria.android.neutron.commons.navigation;

import dagger.internal.Factory;

public final class ParentIntentNavigationController_Factory implements Factory<ParentIntentNavigationController> {
  private static final ParentIntentNavigationController_Factory INSTANCE = new ParentIntentNavigationController_Factory();

  @Override
  public ParentIntentNavigationController get() {
    return newInstance();
  }

  public static ParentIntentNavigationController_Factory create() {
    return INSTANCE;
  }

  public static ParentIntentNavigationController newInstance() {
    return new ParentIntentNavigationController();
  }
}
