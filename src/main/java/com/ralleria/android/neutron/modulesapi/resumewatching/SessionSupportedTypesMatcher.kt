/*
 * Answers whether an entity type is supported for resume-watching sessions.
 */
package com.ralleria.android.neutron.modulesapi.resumewatching

import com.quadafen.playplex.domain.model.EntityType

interface SessionSupportedTypesMatcher {
    fun isSupported(type: EntityType): Boolean
}
