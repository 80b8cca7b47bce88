/*
 * Builds GrownupsAgeGateNavigationController through its no-argument constructor, so this factory
 * holds no providers.
 */
package com.ralleria.android.neutron.kids.library.internal.grownups;

import dagger.internal.Factory;

public final class GrownupsAgeGateNavigationController_Factory implements Factory<GrownupsAgeGateNavigationController> {
  /**
   * Holds no state, so create always returns this one object, while get still builds a new
   * controller on every call.
   */
  private static final GrownupsAgeGateNavigationController_Factory INSTANCE = new GrownupsAgeGateNavigationController_Factory();

  @Override
  public GrownupsAgeGateNavigationController get() {
    return new GrownupsAgeGateNavigationController();
  }

  public static GrownupsAgeGateNavigationController_Factory create() {
    return INSTANCE;
  }

  public static GrownupsAgeGateNavigationController newInstance() {
    return new GrownupsAgeGateNavigationController();
  }
}
