/*
 * Supplies VideoGameMapper objects, which need no dependencies, so create always hands out one
 * shared factory while get builds a fresh mapper on each call.
 */
package com.ralleria.android.neutron.pav.internal.download.endpoint;

import dagger.internal.Factory;

public final class VideoGameMapper_Factory implements Factory<VideoGameMapper> {
  private static final VideoGameMapper_Factory INSTANCE = new VideoGameMapper_Factory();

  @Override
  public VideoGameMapper get() {
    return newInstance();
  }

  public static VideoGameMapper_Factory create() {
    return INSTANCE;
  }

  public static VideoGameMapper newInstance() {
    return new VideoGameMapper();
  }
}
