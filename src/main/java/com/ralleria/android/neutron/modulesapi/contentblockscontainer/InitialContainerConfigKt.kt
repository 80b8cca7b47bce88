/*
 * Maps an entity type to the container screen used to show it.
 */
@file:JvmName("InitialContainerConfigKt")

package com.ralleria.android.neutron.modulesapi.contentblockscontainer

import com.quadafen.playplex.domain.model.EntityType

fun EntityType.toContainerType(): ContainerType {
    // Only CATEGORY and SERIES are supported; any other EntityType throws
    // IllegalArgumentException, so callers must filter first.
    return when (this) {
        EntityType.CATEGORY -> ContainerType.CATEGORY_SPACE
        EntityType.SERIES -> ContainerType.PROPERTY_SPACE
        else -> throw IllegalArgumentException("Entity type $this is not supported for container screen")
    }
}
