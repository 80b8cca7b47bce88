/*
 * Takes tile navigation events, as implemented by TileNavigationEventBus.
 */
package com.ralleria.android.neutron.contentblocks.tiles

import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEvent

interface TileNavigationEventConsumer {
    fun consume(event: TileNavigationEvent)
}
