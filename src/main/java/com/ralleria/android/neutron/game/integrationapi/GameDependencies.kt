/*
 * Groups the two callback interfaces the game module needs from its host, so one object can supply
 * both.
 */
package com.ralleria.android.neutron.game.integrationapi

/**
 * What the app hands the game module: the delegates told about game starts and shown errors.
 */
interface GameDependencies {
    val gameErrorDelegate: GameErrorDelegate
    val gameAttemptDelegate: GameAttemptDelegate
}
