/*
 * Hands out new QueryAuthParamsUpdater objects. The updater needs no dependencies, so one shared
 * stateless INSTANCE serves every create() call, while each get() still constructs a fresh
 * updater.
 */
package com.ralleria.android.neutron.resumewatching.internal.interceptor.util;

import dagger.internal.Factory;

public final class QueryAuthParamsUpdater_Factory implements Factory<QueryAuthParamsUpdater> {
  private static final QueryAuthParamsUpdater_Factory INSTANCE = new QueryAuthParamsUpdater_Factory();

  @Override
  public QueryAuthParamsUpdater get() {
    return newInstance();
  }

  public static QueryAuthParamsUpdater_Factory create() {
    return INSTANCE;
  }

  public static QueryAuthParamsUpdater newInstance() {
    return new QueryAuthParamsUpdater();
  }
}
