/*
 * Maps stored strings to EntityType values and back, using EntityType.from and toString.
 */
package com.ralleria.android.neutron.pav.db.internal

import com.quadafen.playplex.domain.model.EntityType

class EntityTypeConverter {
    fun String.toEntityType(): EntityType = EntityType.from(this)

    fun EntityType.convertToString(): String = this.toString()
}
