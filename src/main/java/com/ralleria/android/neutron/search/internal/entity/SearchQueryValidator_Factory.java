/*
 * Supplies SearchQueryValidator objects for Dagger from one shared, stateless factory; get and
 * newInstance each build a new validator that takes no dependencies.
 */
package com.ralleria.android.neutron.search.internal.entity;

import dagger.internal.Factory;

public final class SearchQueryValidator_Factory implements Factory<SearchQueryValidator> {
  private static final SearchQueryValidator_Factory INSTANCE = new SearchQueryValidator_Factory();

  @Override
  public SearchQueryValidator get() {
    return newInstance();
  }

  public static SearchQueryValidator_Factory create() {
    return INSTANCE;
  }

  public static SearchQueryValidator newInstance() {
    return new SearchQueryValidator();
  }
}
