/*
 * Dagger factory for the dependency-free NavigationMapper. create() shares one stateless INSTANCE,
 * and get() and newInstance() build a new mapper per call.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

public final class NavigationMapper_Factory implements Factory<NavigationMapper> {
  private static final NavigationMapper_Factory INSTANCE = new NavigationMapper_Factory();

  @Override
  public NavigationMapper get() {
    return new NavigationMapper();
  }

  public static NavigationMapper_Factory create() {
    return INSTANCE;
  }

  public static NavigationMapper newInstance() {
    return new NavigationMapper();
  }
}
