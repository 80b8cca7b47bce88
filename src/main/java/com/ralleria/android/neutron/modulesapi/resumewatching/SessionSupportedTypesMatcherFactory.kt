/*
 * Builds a matcher from the collection of entity types it should accept.
 */
package com.ralleria.android.neutron.modulesapi.resumewatching

import com.quadafen.playplex.domain.model.EntityType

interface SessionSupportedTypesMatcherFactory {
    fun create(supportedTypes: Collection<EntityType>): SessionSupportedTypesMatcher
}
