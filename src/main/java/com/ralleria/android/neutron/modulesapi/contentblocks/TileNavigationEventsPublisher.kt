/*
 * Uses LiveData, so a tile's navigation request reaches the screen only while that screen is
 * actively observing it.
 */
package com.ralleria.android.neutron.modulesapi.contentblocks

import androidx.lifecycle.LiveData

/**
 * The navigation a tile asked for, for the screen that hosts the tiles to carry out.
 */
interface TileNavigationEventsPublisher {
    val tileNavigationEvent: LiveData<TileNavigationEvent>
}
