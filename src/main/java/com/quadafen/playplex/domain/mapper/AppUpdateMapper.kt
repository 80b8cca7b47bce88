/*
 * Builds an AppUpdate from the API record, using empty strings for missing text; forcedUpdate
 * defaults to true when absent.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.AppUpdateAPI
import com.quadafen.playplex.domain.model.AppUpdate

fun AppUpdateAPI.mapToAppUpdate() = AppUpdate(
    images = ImageMapper.map(images),
    updateURL = updateURL ?: "",
    forcedUpdate = forcedUpdate ?: true,
    title = title ?: "",
    description = description ?: "",
    secondaryTitle = secondaryTitle ?: "",
    secondaryDescription = secondaryDescription ?: ""
)
