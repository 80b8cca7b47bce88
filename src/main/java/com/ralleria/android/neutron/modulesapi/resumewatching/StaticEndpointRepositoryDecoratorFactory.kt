/*
 * The result has the same type as its input, so callers can put it wherever the undecorated
 * repository was used.
 */
package com.ralleria.android.neutron.modulesapi.resumewatching

import com.quadafen.playplex.domain.StaticEndpointRepository

/**
 * Wraps a static endpoint repository so that what it loads carries the saved playhead positions.
 */
interface StaticEndpointRepositoryDecoratorFactory {
    fun create(staticEndpointRepository: StaticEndpointRepository): StaticEndpointRepository
}
