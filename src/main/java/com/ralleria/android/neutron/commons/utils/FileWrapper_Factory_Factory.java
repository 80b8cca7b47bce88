/*
 * Supplies FileWrapper.Factory objects for injection; create always returns one shared instance,
 * while get and newInstance each build a new FileWrapper.Factory.
 */
package com.ralleria.android.neutron.commons.utils;

import dagger.internal.Factory;

public final class FileWrapper_Factory_Factory implements Factory<FileWrapper.Factory> {
  private static final FileWrapper_Factory_Factory INSTANCE = new FileWrapper_Factory_Factory();

  @Override
  public FileWrapper.Factory get() {
    return newInstance();
  }

  public static FileWrapper_Factory_Factory create() {
    return INSTANCE;
  }

  public static FileWrapper.Factory newInstance() {
    return new FileWrapper.Factory();
  }
}
