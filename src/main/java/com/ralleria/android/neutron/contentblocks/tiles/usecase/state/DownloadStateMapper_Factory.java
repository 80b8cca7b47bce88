/*
 * Supplies DownloadStateMapper instances, which need no dependencies. Because of that, one
 * field-less factory is shared through a lazily initialised holder.
 */
package com.ralleria.android.neutron.contentblocks.tiles.usecase.state;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadStateMapper_Factory implements Factory<DownloadStateMapper> {
  @Override
  public DownloadStateMapper get() {
    return newInstance();
  }

  public static DownloadStateMapper_Factory create() {
    // The holder class initialises INSTANCE on first access, so every create() call returns the
    // same factory.
    return InstanceHolder.INSTANCE;
  }

  public static DownloadStateMapper newInstance() {
    return new DownloadStateMapper();
  }

  private static final class InstanceHolder {
    static final DownloadStateMapper_Factory INSTANCE = new DownloadStateMapper_Factory();
  }
}
