/*
 * Hands out SubscriptionSuccessFragmentFactoryImpl, which takes no constructor arguments, so this
 * factory needs no providers.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import dagger.internal.Factory;

public final class SubscriptionSuccessFragmentFactoryImpl_Factory implements Factory<SubscriptionSuccessFragmentFactoryImpl> {
  /**
   * With no state, one shared instance serves every create call, while get still builds a new
   * SubscriptionSuccessFragmentFactoryImpl each time.
   */
  private static final SubscriptionSuccessFragmentFactoryImpl_Factory INSTANCE = new SubscriptionSuccessFragmentFactoryImpl_Factory();

  @Override
  public SubscriptionSuccessFragmentFactoryImpl get() {
    return new SubscriptionSuccessFragmentFactoryImpl();
  }

  public static SubscriptionSuccessFragmentFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static SubscriptionSuccessFragmentFactoryImpl newInstance() {
    return new SubscriptionSuccessFragmentFactoryImpl();
  }
}
