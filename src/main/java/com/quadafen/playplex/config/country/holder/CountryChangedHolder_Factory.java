/*
 * Dagger factory for CountryChangedHolder: the factory itself is shared, yet get() and
 * newInstance() each build a new holder, so a single holder depends on the component's @Singleton
 * scoping.
 */
package com.quadafen.playplex.config.country.holder;

import dagger.internal.Factory;

public final class CountryChangedHolder_Factory implements Factory<CountryChangedHolder> {
  private static final CountryChangedHolder_Factory INSTANCE = new CountryChangedHolder_Factory();

  @Override
  public CountryChangedHolder get() {
    return new CountryChangedHolder();
  }

  public static CountryChangedHolder_Factory create() {
    return INSTANCE;
  }

  public static CountryChangedHolder newInstance() {
    return new CountryChangedHolder();
  }
}
