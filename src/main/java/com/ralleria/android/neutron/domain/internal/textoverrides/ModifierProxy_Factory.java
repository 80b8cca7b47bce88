/*
 * Supplies ModifierProxy objects to Dagger: one shared factory with no state, reached through
 * create(), builds a new ModifierProxy on every get() call.
 */
package com.ralleria.android.neutron.domain.internal.textoverrides;

import dagger.internal.Factory;

public final class ModifierProxy_Factory implements Factory<ModifierProxy> {
  private static final ModifierProxy_Factory INSTANCE = new ModifierProxy_Factory();

  @Override
  public ModifierProxy get() {
    return newInstance();
  }

  public static ModifierProxy_Factory create() {
    return INSTANCE;
  }

  public static ModifierProxy newInstance() {
    return new ModifierProxy();
  }
}
