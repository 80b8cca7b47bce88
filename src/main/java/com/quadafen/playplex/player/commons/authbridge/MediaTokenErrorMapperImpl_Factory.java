/*
 * Supplies MediaTokenErrorMapperImpl through its no-argument constructor. The stateless factory
 * exists once as INSTANCE and is returned by every create call, while get and newInstance each
 * construct a fresh mapper.
 */
package com.quadafen.playplex.player.commons.authbridge;

import dagger.internal.Factory;

public final class MediaTokenErrorMapperImpl_Factory implements Factory<MediaTokenErrorMapperImpl> {
  private static final MediaTokenErrorMapperImpl_Factory INSTANCE = new MediaTokenErrorMapperImpl_Factory();

  @Override
  public MediaTokenErrorMapperImpl get() {
    return newInstance();
  }

  public static MediaTokenErrorMapperImpl_Factory create() {
    return INSTANCE;
  }

  public static MediaTokenErrorMapperImpl newInstance() {
    return new MediaTokenErrorMapperImpl();
  }
}
