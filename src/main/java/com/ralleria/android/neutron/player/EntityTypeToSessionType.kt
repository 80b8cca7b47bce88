/*
 * Maps an entity type to its session type; only episodes and clips have one, anything else gives
 * null.
 */
package com.ralleria.android.neutron.player

import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.session.database.SessionType

fun EntityType.toSessionType(): SessionType? = when (this) {
    EntityType.EPISODE -> SessionType.EPISODE
    EntityType.CLIP -> SessionType.CLIP
    else -> null
}
