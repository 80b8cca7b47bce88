/*
 * Declares navigation from a CoreModel, either opening it (in the CONTAINER target unless told
 * otherwise) or starting playback of one of its SeriesItem entries.
 */
package com.sybenia.playplex.tv.modulesapi.commonnavigation

import android.content.Intent
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel

interface CoreModelNavigator {
    /**
     * Both methods take an intentCustomizer that receives an Intent and defaults to a lambda that
     * does nothing.
     */
    fun navigateTo(
        coreModel: CoreModel,
        navigationTarget: NavigationTarget = NavigationTarget.CONTAINER,
        intentCustomizer: (Intent) -> Unit = {},
    )

    fun startPlayer(
        coreModel: CoreModel,
        seriesItem: SeriesItem,
        intentCustomizer: (Intent) -> Unit = {},
    )
}
