/*
 * Immutable value describing one download item, with equality and copy generated from all twelve
 * properties.
 */
package com.ralleria.android.neutron.modulesapi.pav

import com.quadafen.playplex.domain.model.ContentRating
import com.quadafen.playplex.domain.model.EntityType

/**
 * Only localImageUri and urlKey may be omitted; both default to null.
 */
data class DownloadItemMetadata(
    val id: String,
    val entityType: EntityType,
    val imageUrlRatio1To1: String,
    val shortTitle: String,
    val title: String,
    val mgid: String,
    val contentRating: ContentRating,
    val parentTitle: String,
    val parentId: String,
    val downloadConfig: DownloadConfig,
    val localImageUri: String? = null,
    val urlKey: String? = null)
