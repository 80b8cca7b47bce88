/*
 * Creates AgeGateEventPublisherFactoryImpl objects for Dagger; the type takes no dependencies, so
 * a single shared factory instance serves every request.
 */
package com.ralleria.android.neutron.agegate.ui.internal;

import dagger.internal.Factory;

public final class AgeGateEventPublisherFactoryImpl_Factory implements Factory<AgeGateEventPublisherFactoryImpl> {
  private static final AgeGateEventPublisherFactoryImpl_Factory INSTANCE = new AgeGateEventPublisherFactoryImpl_Factory();

  @Override
  public AgeGateEventPublisherFactoryImpl get() {
    // Each get builds a new object; only the factory itself is shared.
    return new AgeGateEventPublisherFactoryImpl();
  }

  public static AgeGateEventPublisherFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static AgeGateEventPublisherFactoryImpl newInstance() {
    return new AgeGateEventPublisherFactoryImpl();
  }
}
