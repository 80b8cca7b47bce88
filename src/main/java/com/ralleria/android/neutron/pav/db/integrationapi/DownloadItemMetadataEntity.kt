/*
 * Carries the metadata of one download item as an immutable value. The last four properties have
 * defaults, so callers may leave them out.
 */
package com.ralleria.android.neutron.pav.db.integrationapi

import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.quadafen.playplex.domain.model.EntityType

data class DownloadItemMetadataEntity(
    val id: String,
    val entityType: EntityType,
    val imageUrlRatio1To1: String,
    val parentTitle: String,
    val shortTitle: String,
    val title: String,
    val mgid: String,
    val contentRatingName: String,
    val contentRatingImageUrl: String?,
    val parentId: String,
    val needUpdate: Boolean = false,
    val downloadConfig: DownloadConfig = DownloadConfig.UserInitialized,
    val urlKey: String? = null,
    val markedToDelete: Boolean = false
)
