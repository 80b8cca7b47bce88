/*
 * Dagger factory for VideoSessionTimeValidator, which takes no constructor arguments.
 */
package com.quadafen.playplex.session;

import dagger.internal.Factory;

public final class VideoSessionTimeValidator_Factory implements Factory<VideoSessionTimeValidator> {
  /**
   * The factory holds no state, so every create() call returns this one object; get() still builds
   * a new validator on each call.
   */
  private static final VideoSessionTimeValidator_Factory INSTANCE = new VideoSessionTimeValidator_Factory();

  @Override
  public VideoSessionTimeValidator get() {
    return new VideoSessionTimeValidator();
  }

  public static VideoSessionTimeValidator_Factory create() {
    return INSTANCE;
  }

  public static VideoSessionTimeValidator newInstance() {
    return new VideoSessionTimeValidator();
  }
}
