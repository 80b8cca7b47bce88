/*
 * Supplies SafetyNetNonceGenerator objects: get() and newInstance() each build a new generator on
 * every call, while create() always returns the one shared factory, which holds no state.
 */
package com.ralleria.android.neutron.rootdetector.internal.safetynet;

import dagger.internal.Factory;

public final class SafetyNetNonceGenerator_Factory implements Factory<SafetyNetNonceGenerator> {
  private static final SafetyNetNonceGenerator_Factory INSTANCE = new SafetyNetNonceGenerator_Factory();

  @Override
  public SafetyNetNonceGenerator get() {
    return new SafetyNetNonceGenerator();
  }

  public static SafetyNetNonceGenerator_Factory create() {
    return INSTANCE;
  }

  public static SafetyNetNonceGenerator newInstance() {
    return new SafetyNetNonceGenerator();
  }
}
