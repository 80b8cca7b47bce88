/*
 * Answers whether an EntityType is one of the types given at construction, using contains on the
 * stored collection reference, which is not copied.
 */
package com.ralleria.android.neutron.resumewatching.internal

import com.ralleria.android.neutron.modulesapi.resumewatching.SessionSupportedTypesMatcher
import com.quadafen.playplex.domain.model.EntityType

class SessionSupportedTypesMatcherImpl(supportedTypes: Collection<EntityType>) : SessionSupportedTypesMatcher {

    private val supportedTypes = supportedTypes

    override fun isSupported(type: EntityType): Boolean {
        return supportedTypes.contains(type)
    }
}
