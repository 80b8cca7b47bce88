/*
 * Opens the game screen by building a GameActivity intent for the given GameItem through the
 * companion's createIntent and starting it from the activity this navigator was created with.
 */
package com.ralleria.android.neutron.game.internal.ui

import android.app.Activity
import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.modulesapi.game.GameNavigator
import com.ralleria.android.neutron.modulesapi.game.model.GameItem

class GameNavigatorImpl(private val activity: Activity) : GameNavigator {
    override fun showGame(gameItem: GameItem) {
        GameActivity.createIntent(
            activity,
            gameItem
        ).apply {
            activity.startActivity(this)
        }
    }

}
