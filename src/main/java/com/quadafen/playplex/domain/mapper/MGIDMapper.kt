package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.domain.model.EntityType

/**
 * Maps an MGID for the given entity type; the default returns it unchanged.
 */
interface MGIDMapper {
    /**
     * Implementations may override this; the default ignores the type.
     */
    fun map(type: EntityType, mgid: String): String {
        return mgid
    }
}
