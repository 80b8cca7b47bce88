/*
 * Creates MediaTokenContentHolder with no dependencies. create returns one shared stateless
 * factory, and nothing here caches a holder, so each get call yields a separate one.
 */
package com.quadafen.playplex.player.commons.authbridge;

import dagger.internal.Factory;

public final class MediaTokenContentHolder_Factory implements Factory<MediaTokenContentHolder> {
  private static final MediaTokenContentHolder_Factory INSTANCE = new MediaTokenContentHolder_Factory();

  @Override
  public MediaTokenContentHolder get() {
    return newInstance();
  }

  public static MediaTokenContentHolder_Factory create() {
    return INSTANCE;
  }

  public static MediaTokenContentHolder newInstance() {
    return new MediaTokenContentHolder();
  }
}
