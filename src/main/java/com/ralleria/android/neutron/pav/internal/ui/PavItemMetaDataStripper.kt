/*
 * Blanks the parent title on any item that is not of PAV entity type. PAV items pass through
 * unchanged.
 */
package com.ralleria.android.neutron.pav.internal.ui

import com.ralleria.android.neutron.modulesapi.pav.model.PavItem
import com.quadafen.playplex.domain.model.EntityType
import javax.inject.Inject

class PavItemMetaDataStripper @Inject constructor() {
    fun removeForbiddenMetaData(item: PavItem) =
        if (item.entityType == EntityType.PAV) item else item.copy(parentTitle = "")
}
