/*
 * Dagger Factory for GameErrorMessageMapperImpl, which needs only Android Resources. Unlike the
 * game domain factories, get resolves resourcesProvider at once and passes the Resources value to
 * newInstance.
 */
package com.ralleria.android.neutron.game.internal.error;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameErrorMessageMapperImpl_Factory implements Factory<GameErrorMessageMapperImpl> {
  private final Provider<Resources> resourcesProvider;

  public GameErrorMessageMapperImpl_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GameErrorMessageMapperImpl get() {
    // Every get builds a new mapper and calls the provider's get() once.
    return newInstance(resourcesProvider.get());
  }

  public static GameErrorMessageMapperImpl_Factory create(Provider<Resources> resourcesProvider) {
    return new GameErrorMessageMapperImpl_Factory(resourcesProvider);
  }

  public static GameErrorMessageMapperImpl newInstance(Resources resources) {
    return new GameErrorMessageMapperImpl(resources);
  }
}
