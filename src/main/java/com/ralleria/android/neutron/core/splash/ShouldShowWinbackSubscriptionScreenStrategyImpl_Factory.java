/*
 * Supplies ShouldShowWinbackSubscriptionScreenStrategyImpl, which needs no dependencies, so the
 * factory holds no state.
 */
package com.ralleria.android.neutron.core.splash;

import dagger.internal.Factory;

public final class ShouldShowWinbackSubscriptionScreenStrategyImpl_Factory implements Factory<ShouldShowWinbackSubscriptionScreenStrategyImpl> {
  /**
   * One shared factory is enough because there is nothing to configure. create returns this
   * instance, while get() still builds a new strategy object on every call.
   */
  private static final ShouldShowWinbackSubscriptionScreenStrategyImpl_Factory INSTANCE = new ShouldShowWinbackSubscriptionScreenStrategyImpl_Factory();

  @Override
  public ShouldShowWinbackSubscriptionScreenStrategyImpl get() {
    return newInstance();
  }

  public static ShouldShowWinbackSubscriptionScreenStrategyImpl_Factory create() {
    return INSTANCE;
  }

  public static ShouldShowWinbackSubscriptionScreenStrategyImpl newInstance() {
    return new ShouldShowWinbackSubscriptionScreenStrategyImpl();
  }
}
