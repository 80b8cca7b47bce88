/*
 * Creates GameViewModel instances that combine caller-supplied arguments (the GameItem and the
 * GameErrorMessageMapper) with two delegates taken from the dependency graph.
 */
package com.ralleria.android.neutron.game.internal.domain;

import com.ralleria.android.neutron.game.integrationapi.GameAttemptDelegate;
import com.ralleria.android.neutron.game.integrationapi.GameErrorDelegate;
import com.ralleria.android.neutron.game.integrationapi.GameErrorMessageMapper;
import com.ralleria.android.neutron.modulesapi.game.model.GameItem;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds a GameViewModel for a given item and error mapper; the delegates are resolved per call.
 */
public final class GameViewModel_AssistedFactory implements GameViewModel.Factory {
  /**
   * Providers are held rather than instances, so each delegate is fetched only when create runs.
   */
  private final Provider<GameErrorDelegate> gameErrorDelegate;

  private final Provider<GameAttemptDelegate> gameAttemptDelegate;

  @Inject
  public GameViewModel_AssistedFactory(Provider<GameErrorDelegate> gameErrorDelegate,
      Provider<GameAttemptDelegate> gameAttemptDelegate) {
    this.gameErrorDelegate = gameErrorDelegate;
    this.gameAttemptDelegate = gameAttemptDelegate;
  }

  @Override
  public GameViewModel create(GameItem gameItem, GameErrorMessageMapper gameErrorMessageMapper) {
    // The argument order must match GameViewModel's constructor: item, mapper, error delegate,
    // attempt delegate. A new view model is built on every call.
    return new GameViewModel(gameItem, gameErrorMessageMapper, gameErrorDelegate.get(), gameAttemptDelegate.get());
  }
}
