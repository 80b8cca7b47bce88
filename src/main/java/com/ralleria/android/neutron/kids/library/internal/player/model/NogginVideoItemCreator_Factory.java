/*
 * Dependency-free Dagger Factory for NogginVideoItemCreator: create() returns the one shared
 * factory held in InstanceHolder, and each get() creates a new creator object.
 */
package com.ralleria.android.neutron.kids.library.internal.player.model;

import dagger.internal.Factory;

public final class NogginVideoItemCreator_Factory implements Factory<NogginVideoItemCreator> {
  @Override
  public NogginVideoItemCreator get() {
    return newInstance();
  }

  public static NogginVideoItemCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NogginVideoItemCreator newInstance() {
    return new NogginVideoItemCreator();
  }

  private static final class InstanceHolder {
    private static final NogginVideoItemCreator_Factory INSTANCE = new NogginVideoItemCreator_Factory();
  }
}
