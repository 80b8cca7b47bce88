/*
 * Converts a nullable ModuleParametersAPI to ModuleParameters, filling defaults for absent fields
 * and returning ModuleParameters.NONE for null input. The private mapLayoutPattern turns a
 * comma-separated pattern string into LayoutType values.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.ModuleParametersAPI
import com.quadafen.playplex.domain.model.CellSize
import com.quadafen.playplex.domain.model.LayoutType
import com.quadafen.playplex.domain.model.ModuleParameters

fun ModuleParametersAPI?.toDomain(): ModuleParameters = this?.let { moduleParameters ->
    ModuleParameters(
        aspectRatio = moduleParameters.aspectRatio ?: "",
        region = moduleParameters.region ?: "",
        supportedMVPDsList = moduleParameters.mvpd?.split(",")
            ?.map { it.toLowerCase() }
            .orEmpty(),
        showLogo = moduleParameters.showLogo ?: false,
        cellSize = CellSize.find(moduleParameters.cellSize),
        freeContent = moduleParameters.freeContent ?: false,
        displayMeta = moduleParameters.displayMeta ?: true,
        showDescription = moduleParameters.showDescription ?: false,
        layoutPattern = moduleParameters.layoutPattern.mapLayoutPattern()
    )
} ?: ModuleParameters.NONE

private fun String?.mapLayoutPattern() =
    this
        ?.split(",")
        ?.map { it.trim() }
        ?.map {
            // Only the first character of each trimmed entry decides the type, so "2x1" gives
            // TWO_ITEMS while "3" or an empty entry gives UNDEFINED.
            if (it.startsWith("1")) return@map LayoutType.ONE_ITEM
            if (it.startsWith("2")) return@map LayoutType.TWO_ITEMS
            if (it.startsWith("4")) return@map LayoutType.FOUR_ITEMS
            if (it.startsWith("6")) return@map LayoutType.SIX_ITEMS
            return@map LayoutType.UNDEFINED
        }
        .orEmpty()
