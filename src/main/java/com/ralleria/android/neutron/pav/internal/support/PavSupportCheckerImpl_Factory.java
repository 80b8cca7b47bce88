/*
 * Supplies new PavSupportCheckerImpl objects for Dagger; they take no constructor arguments, so a
 * single stateless factory is kept and handed out.
 */
package com.ralleria.android.neutron.pav.internal.support;

import dagger.internal.Factory;

public final class PavSupportCheckerImpl_Factory implements Factory<PavSupportCheckerImpl> {
  /**
   * Returned by every create() call; each get() still builds a new checker.
   */
  private static final PavSupportCheckerImpl_Factory INSTANCE = new PavSupportCheckerImpl_Factory();

  @Override
  public PavSupportCheckerImpl get() {
    return new PavSupportCheckerImpl();
  }

  public static PavSupportCheckerImpl_Factory create() {
    return INSTANCE;
  }

  public static PavSupportCheckerImpl newInstance() {
    return new PavSupportCheckerImpl();
  }
}
