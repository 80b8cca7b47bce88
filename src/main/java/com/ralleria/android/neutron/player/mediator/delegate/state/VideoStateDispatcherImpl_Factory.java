/*
 * Hands out VideoStateDispatcherImpl objects; they need no inputs, so one shared factory serves
 * every caller.
 */
package com.ralleria.android.neutron.player.mediator.delegate.state;

import dagger.internal.Factory;

public final class VideoStateDispatcherImpl_Factory implements Factory<VideoStateDispatcherImpl> {
  private static final VideoStateDispatcherImpl_Factory INSTANCE = new VideoStateDispatcherImpl_Factory();

  @Override
  public VideoStateDispatcherImpl get() {
    // A new dispatcher is made on every call, so callers share no dispatcher state through this
    // factory.
    return new VideoStateDispatcherImpl();
  }

  public static VideoStateDispatcherImpl_Factory create() {
    return INSTANCE;
  }

  public static VideoStateDispatcherImpl newInstance() {
    return new VideoStateDispatcherImpl();
  }
}
