/*
 * Chooses how a Ribbon is built from the entity type; series, fight and event read the API ribbon,
 * and every other type gets RibbonType.NONE.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.RibbonAPI
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Ribbon
import com.quadafen.playplex.domain.model.RibbonType

import javax.inject.Inject

class RibbonMapper @Inject constructor() {

    fun map(entityType: EntityType, ribbonAPI: RibbonAPI?): Ribbon {
        return when (entityType) {
            EntityType.SERIES -> Ribbon.forSeries(ribbonAPI)

            // These are called without a safe call, so the extensions take a nullable receiver and
            // must handle a null ribbonAPI themselves.
            EntityType.FIGHT -> ribbonAPI.toFightRibbon()

            EntityType.EVENT -> ribbonAPI.toEventRibbon()

            EntityType.MOVIE,
            EntityType.UNDEFINED,
            -> Ribbon(RibbonType.NONE)

            else -> Ribbon(RibbonType.NONE)
        }
    }
}
