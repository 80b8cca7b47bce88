/*
 * A single-callback contract that GameViewModel_AssistedFactory passes into each GameViewModel.
 */
package com.ralleria.android.neutron.game.integrationapi

/**
 * Told by the game screen each time it shows an error.
 */
interface GameErrorDelegate {
    fun onErrorShowed(error: Error)
}
