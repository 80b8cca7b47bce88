/*
 * Supplies new ZipUtilsImpl objects through a factory that needs no dependencies.
 */
package com.ralleria.android.neutron.downloadmanager.internal.zip;

import dagger.internal.Factory;

public final class ZipUtilsImpl_Factory implements Factory<ZipUtilsImpl> {
  /**
   * Shared by all create calls because the factory has no fields. get and newInstance each build a
   * separate ZipUtilsImpl.
   */
  private static final ZipUtilsImpl_Factory INSTANCE = new ZipUtilsImpl_Factory();

  @Override
  public ZipUtilsImpl get() {
    return new ZipUtilsImpl();
  }

  public static ZipUtilsImpl_Factory create() {
    return INSTANCE;
  }

  public static ZipUtilsImpl newInstance() {
    return new ZipUtilsImpl();
  }
}
