/*
 * Supplies SearchContentNavigatorFactoryImpl objects through a factory with no dependencies;
 * create always returns one shared factory, yet each get call builds a new instance.
 */
package com.ralleria.android.neutron.search.content.internal;

import dagger.internal.Factory;

public final class SearchContentNavigatorFactoryImpl_Factory implements Factory<SearchContentNavigatorFactoryImpl> {
  /**
   * Holds no state, so this one object serves every create caller.
   */
  private static final SearchContentNavigatorFactoryImpl_Factory INSTANCE = new SearchContentNavigatorFactoryImpl_Factory();

  @Override
  public SearchContentNavigatorFactoryImpl get() {
    return newInstance();
  }

  public static SearchContentNavigatorFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static SearchContentNavigatorFactoryImpl newInstance() {
    return new SearchContentNavigatorFactoryImpl();
  }
}
