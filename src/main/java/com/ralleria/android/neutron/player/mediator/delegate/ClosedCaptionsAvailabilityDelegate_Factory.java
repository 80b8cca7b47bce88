/*
 * Builds ClosedCaptionsAvailabilityDelegate objects for injection with the no-argument
 * constructor, through either the shared factory or newInstance.
 */
package com.ralleria.android.neutron.player.mediator.delegate;

import dagger.internal.Factory;

public final class ClosedCaptionsAvailabilityDelegate_Factory implements Factory<ClosedCaptionsAvailabilityDelegate> {
  /**
   * One static factory is enough because it holds no providers or state, so create hands back this
   * same object on every call.
   */
  private static final ClosedCaptionsAvailabilityDelegate_Factory INSTANCE = new ClosedCaptionsAvailabilityDelegate_Factory();

  @Override
  public ClosedCaptionsAvailabilityDelegate get() {
    return new ClosedCaptionsAvailabilityDelegate();
  }

  public static ClosedCaptionsAvailabilityDelegate_Factory create() {
    return INSTANCE;
  }

  public static ClosedCaptionsAvailabilityDelegate newInstance() {
    return new ClosedCaptionsAvailabilityDelegate();
  }
}
