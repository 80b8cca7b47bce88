/*
 * Hands out DownloadItemMapper objects, which need no dependencies. create returns one shared
 * factory instance, while each get builds a new mapper.
 */
package com.ralleria.android.neutron.contentblocks.data;

import dagger.internal.Factory;

public final class DownloadItemMapper_Factory implements Factory<DownloadItemMapper> {
  private static final DownloadItemMapper_Factory INSTANCE = new DownloadItemMapper_Factory();

  @Override
  public DownloadItemMapper get() {
    return newInstance();
  }

  public static DownloadItemMapper_Factory create() {
    return INSTANCE;
  }

  public static DownloadItemMapper newInstance() {
    return new DownloadItemMapper();
  }
}
