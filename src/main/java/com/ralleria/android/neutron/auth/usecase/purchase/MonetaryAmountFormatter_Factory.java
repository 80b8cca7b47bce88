/*
 * Supplies MonetaryAmountFormatter to Dagger with no dependencies. Since the factory holds no
 * state, create() returns one shared static factory, and every get() builds a new formatter.
 */
package com.ralleria.android.neutron.auth.usecase.purchase;

import dagger.internal.Factory;

public final class MonetaryAmountFormatter_Factory implements Factory<MonetaryAmountFormatter> {
  private static final MonetaryAmountFormatter_Factory INSTANCE = new MonetaryAmountFormatter_Factory();

  @Override
  public MonetaryAmountFormatter get() {
    return newInstance();
  }

  public static MonetaryAmountFormatter_Factory create() {
    return INSTANCE;
  }

  public static MonetaryAmountFormatter newInstance() {
    return new MonetaryAmountFormatter();
  }
}
