/*
 * Supplies MissingContentLengthWorkaroundInterceptor objects, which need no dependencies, through
 * one shared factory object.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda;

import dagger.internal.Factory;

public final class MissingContentLengthWorkaroundInterceptor_Factory implements Factory<MissingContentLengthWorkaroundInterceptor> {
  /**
   * There is a single static instance because the factory has no fields, so create can hand the
   * same object to every caller while get and newInstance still build a new interceptor each time.
   */
  private static final MissingContentLengthWorkaroundInterceptor_Factory INSTANCE = new MissingContentLengthWorkaroundInterceptor_Factory();

  @Override
  public MissingContentLengthWorkaroundInterceptor get() {
    return new MissingContentLengthWorkaroundInterceptor();
  }

  public static MissingContentLengthWorkaroundInterceptor_Factory create() {
    return INSTANCE;
  }

  public static MissingContentLengthWorkaroundInterceptor newInstance() {
    return new MissingContentLengthWorkaroundInterceptor();
  }
}
