/*
 * Dagger Factory that yields GameViewModel_AssistedFactory objects from providers of a game error
 * delegate and a game attempt delegate. get and the static newInstance both pass the two Provider
 * objects through unresolved, so no delegate is created while the assisted factory is built. The
 * static create only stores the providers.
 */
package com.ralleria.android.neutron.game.internal.domain;

import com.ralleria.android.neutron.game.integrationapi.GameAttemptDelegate;
import com.ralleria.android.neutron.game.integrationapi.GameErrorDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameViewModel_AssistedFactory_Factory implements Factory<GameViewModel_AssistedFactory> {
  private final Provider<GameErrorDelegate> gameErrorDelegateProvider;

  private final Provider<GameAttemptDelegate> gameAttemptDelegateProvider;

  public GameViewModel_AssistedFactory_Factory(
      Provider<GameErrorDelegate> gameErrorDelegateProvider,
      Provider<GameAttemptDelegate> gameAttemptDelegateProvider) {
    this.gameErrorDelegateProvider = gameErrorDelegateProvider;
    this.gameAttemptDelegateProvider = gameAttemptDelegateProvider;
  }

  @Override
  public GameViewModel_AssistedFactory get() {
    // Unlike a factory that unwraps its inputs, this hands over the providers themselves, and a
    // new assisted factory is built on each call.
    return newInstance(gameErrorDelegateProvider, gameAttemptDelegateProvider);
  }

  public static GameViewModel_AssistedFactory_Factory create(
      Provider<GameErrorDelegate> gameErrorDelegateProvider,
      Provider<GameAttemptDelegate> gameAttemptDelegateProvider) {
    return new GameViewModel_AssistedFactory_Factory(gameErrorDelegateProvider, gameAttemptDelegateProvider);
  }

  /**
   * The order is error delegate first, then attempt delegate. Swapping them would not compile,
   * because the two Provider types differ.
   */
  public static GameViewModel_AssistedFactory newInstance(
      Provider<GameErrorDelegate> gameErrorDelegateProvider,
      Provider<GameAttemptDelegate> gameAttemptDelegateProvider) {
    return new GameViewModel_AssistedFactory(gameErrorDelegateProvider, gameAttemptDelegateProvider);
  }
}
