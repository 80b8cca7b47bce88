/*
 * A single-callback contract that the game module's host implements; GameViewModel_AssistedFactory
 * hands it to each GameViewModel it builds.
 */
package com.ralleria.android.neutron.game.integrationapi

import com.ralleria.android.neutron.modulesapi.game.model.GameItem

/**
 * Told by the game screen each time a game is started, so the app can record it.
 */
interface GameAttemptDelegate {
    fun onAttemptedToPlay(gameItem: GameItem)
}
