/*
 * Gives Dagger a SubscriptionLengthCalculator built with its no-argument constructor. Since there
 * are no dependencies, create always returns the one shared factory, while each get call still
 * makes a new calculator.
 */
package com.ralleria.android.neutron.helpshift.internal.usecase;

import dagger.internal.Factory;

public final class SubscriptionLengthCalculator_Factory implements Factory<SubscriptionLengthCalculator> {
  private static final SubscriptionLengthCalculator_Factory INSTANCE = new SubscriptionLengthCalculator_Factory();

  @Override
  public SubscriptionLengthCalculator get() {
    return newInstance();
  }

  public static SubscriptionLengthCalculator_Factory create() {
    return INSTANCE;
  }

  public static SubscriptionLengthCalculator newInstance() {
    return new SubscriptionLengthCalculator();
  }
}
