/*
 * Supplies PagesToGridsMapper objects, which take no dependencies; create() hands out one shared
 * factory, yet each get() builds a new mapper.
 */
package com.ralleria.android.neutron.contentblocks.mapper;

import dagger.internal.Factory;

public final class PagesToGridsMapper_Factory implements Factory<PagesToGridsMapper> {
  private static final PagesToGridsMapper_Factory INSTANCE = new PagesToGridsMapper_Factory();

  @Override
  public PagesToGridsMapper get() {
    return newInstance();
  }

  public static PagesToGridsMapper_Factory create() {
    return INSTANCE;
  }

  public static PagesToGridsMapper newInstance() {
    return new PagesToGridsMapper();
  }
}
