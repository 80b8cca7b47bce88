/*
 * Dagger factory for PromotedOverlayNavigatorFactoryImpl, which needs no dependencies. create
 * always returns the single factory held in InstanceHolder, which is created on first use, while
 * each get still builds a new impl.
 */
package com.ralleria.android.neutron.promoted.overlay.internal;

import dagger.internal.Factory;

public final class PromotedOverlayNavigatorFactoryImpl_Factory implements Factory<PromotedOverlayNavigatorFactoryImpl> {
  @Override
  public PromotedOverlayNavigatorFactoryImpl get() {
    return newInstance();
  }

  public static PromotedOverlayNavigatorFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotedOverlayNavigatorFactoryImpl newInstance() {
    return new PromotedOverlayNavigatorFactoryImpl();
  }

  private static final class InstanceHolder {
    private static final PromotedOverlayNavigatorFactoryImpl_Factory INSTANCE = new PromotedOverlayNavigatorFactoryImpl_Factory();
  }
}
