/*
 * Dagger factory for the dependency-free VideoGameMapper. create() returns one shared stateless
 * INSTANCE, and get() builds a new mapper per call.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

public final class VideoGameMapper_Factory implements Factory<VideoGameMapper> {
  private static final VideoGameMapper_Factory INSTANCE = new VideoGameMapper_Factory();

  @Override
  public VideoGameMapper get() {
    return new VideoGameMapper();
  }

  public static VideoGameMapper_Factory create() {
    return INSTANCE;
  }

  public static VideoGameMapper newInstance() {
    return new VideoGameMapper();
  }
}
