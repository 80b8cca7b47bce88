/*
 * Wraps a given repository in a StaticEndpointRepositoryDecoratorImpl, handing each wrapper the
 * same injected PlayheadPositionUpdater, so every repository built by one factory instance shares
 * one updater.
 */
package com.ralleria.android.neutron.resumewatching.internal

import com.ralleria.android.neutron.modulesapi.resumewatching.StaticEndpointRepositoryDecoratorFactory
import com.quadafen.playplex.domain.StaticEndpointRepository

import javax.inject.Inject

class StaticEndpointRepositoryDecoratorFactoryImpl @Inject constructor(
    private val playheadPositionUpdater: PlayheadPositionUpdater
) : StaticEndpointRepositoryDecoratorFactory {

    override fun create(staticEndpointRepository: StaticEndpointRepository): StaticEndpointRepositoryDecoratorImpl {
        return StaticEndpointRepositoryDecoratorImpl(staticEndpointRepository, playheadPositionUpdater)
    }

}
