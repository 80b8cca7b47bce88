/*
 * Supplies UpdateOverlayNavigatorFactoryImpl, which needs no dependencies; create returns one
 * shared factory object, while get and newInstance build a new navigator factory on each call.
 */
package com.ralleria.android.neutron.update.overlay.internal;

import dagger.internal.Factory;

public final class UpdateOverlayNavigatorFactoryImpl_Factory
    implements Factory<UpdateOverlayNavigatorFactoryImpl> {
  private static final UpdateOverlayNavigatorFactoryImpl_Factory INSTANCE =
      new UpdateOverlayNavigatorFactoryImpl_Factory();

  @Override
  public UpdateOverlayNavigatorFactoryImpl get() {
    return newInstance();
  }

  public static UpdateOverlayNavigatorFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static UpdateOverlayNavigatorFactoryImpl newInstance() {
    return new UpdateOverlayNavigatorFactoryImpl();
  }
}
