/*
 * Supplies new ZipUnpackerImpl objects, which take no constructor arguments.
 */
package com.ralleria.android.neutron.downloadmanager.internal.zip;

import dagger.internal.Factory;

public final class ZipUnpackerImpl_Factory implements Factory<ZipUnpackerImpl> {
  /**
   * One shared factory serves every create call because it has no fields. Each get still returns a
   * new unpacker.
   */
  private static final ZipUnpackerImpl_Factory INSTANCE = new ZipUnpackerImpl_Factory();

  @Override
  public ZipUnpackerImpl get() {
    return new ZipUnpackerImpl();
  }

  public static ZipUnpackerImpl_Factory create() {
    return INSTANCE;
  }

  public static ZipUnpackerImpl newInstance() {
    return new ZipUnpackerImpl();
  }
}
