/*
 * Builds a SessionSupportedTypesMatcherImpl from the entity types it is given; the factory keeps
 * no state, so injection needs no arguments.
 */
package com.ralleria.android.neutron.resumewatching.internal

import com.ralleria.android.neutron.modulesapi.resumewatching.SessionSupportedTypesMatcherFactory
import com.quadafen.playplex.domain.model.EntityType

import javax.inject.Inject

class SessionSupportedTypesMatcherFactoryImpl @Inject constructor() : SessionSupportedTypesMatcherFactory {
    override fun create(supportedTypes: Collection<EntityType>): SessionSupportedTypesMatcherImpl {
        return SessionSupportedTypesMatcherImpl(supportedTypes)
    }
}
