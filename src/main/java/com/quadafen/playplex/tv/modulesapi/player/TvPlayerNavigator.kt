/*
 * Opens the player for a series item from a calling CoreModel; the optional callback receives the
 * Intent, and by default it changes nothing.
 */
package com.quadafen.playplex.tv.modulesapi.player

import android.content.Intent

import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel

interface TvPlayerNavigator {

    fun showPlayer(
            callingCoreModel: CoreModel,
            seriesItem: SeriesItem,
            intentCustomizer: (intent: Intent) -> Unit = {},
    )
}
