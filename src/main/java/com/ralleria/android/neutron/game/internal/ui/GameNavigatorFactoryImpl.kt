/*
 * Factory that returns a new GameNavigatorImpl bound to the activity passed in, so each navigator
 * starts games from that activity.
 */
package com.ralleria.android.neutron.game.internal.ui

import android.app.Activity
import com.ralleria.android.neutron.modulesapi.game.GameNavigator
import com.ralleria.android.neutron.modulesapi.game.GameNavigatorFactory

class GameNavigatorFactoryImpl : GameNavigatorFactory {
    override fun create(activity: Activity): GameNavigator = GameNavigatorImpl(activity)
}
