/*
 * Contract for components that react to tile navigation events from a publisher.
 */
package com.ralleria.android.neutron.contentblocks.navigation

import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEventsPublisher

interface TileNavigationController {
    fun observe(publisher: TileNavigationEventsPublisher)
}
