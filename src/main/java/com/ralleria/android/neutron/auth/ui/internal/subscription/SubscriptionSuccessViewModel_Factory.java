/*
 * Supplies SubscriptionSuccessViewModel objects, which need no dependencies, through one shared
 * factory.
 */
package com.ralleria.android.neutron.auth.ui.internal.subscription;

import dagger.internal.Factory;

public final class SubscriptionSuccessViewModel_Factory implements Factory<SubscriptionSuccessViewModel> {
  @Override
  public SubscriptionSuccessViewModel get() {
    return newInstance();
  }

  public static SubscriptionSuccessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionSuccessViewModel newInstance() {
    return new SubscriptionSuccessViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this nested holder class only when create() first reads it. That makes
     * the single factory lazy and thread-safe. get() still builds a new view model on every call.
     */
    private static final SubscriptionSuccessViewModel_Factory INSTANCE = new SubscriptionSuccessViewModel_Factory();
  }
}
