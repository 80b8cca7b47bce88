/*
 * Supplies ResourceMapper objects, which need no constructor arguments; create() returns one
 * shared stateless factory, and each get() builds a new ResourceMapper.
 */
package com.ralleria.android.neutron.animationbuttons.internal.download;

import dagger.internal.Factory;

public final class ResourceMapper_Factory implements Factory<ResourceMapper> {
  private static final ResourceMapper_Factory INSTANCE = new ResourceMapper_Factory();

  @Override
  public ResourceMapper get() {
    return newInstance();
  }

  public static ResourceMapper_Factory create() {
    return INSTANCE;
  }

  public static ResourceMapper newInstance() {
    return new ResourceMapper();
  }
}
