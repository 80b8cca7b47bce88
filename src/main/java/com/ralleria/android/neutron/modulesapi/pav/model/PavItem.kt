/*
 * Describes one item by its ids, entity type, titles and parent, and exposes an optional content
 * rating type as a rated item that Android can parcel.
 */
package com.ralleria.android.neutron.modulesapi.pav.model

import android.os.Parcelable
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem
import com.quadafen.playplex.domain.model.EntityType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PavItem(
    val id: String,
    val mgid: String,
    val entityType: EntityType,
    override val contentRatingType: String? = null,
    val title: String,
    val shortTitle: String,
    val parentTitle: String,
    val parentId: String
) : RatedItem, Parcelable
