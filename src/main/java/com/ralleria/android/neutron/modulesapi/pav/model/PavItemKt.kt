/*
 * Builds a PavItem from a video game field by field, using the rating's type name as the content
 * rating type.
 */
@file:JvmName("PavItemKt")

package com.ralleria.android.neutron.modulesapi.pav.model

import com.quadafen.playplex.domain.model.VideoGame

fun VideoGame.toPavItem(): PavItem = PavItem(
    id = id,
    mgid = mgid,
    entityType = entityType,
    contentRatingType = contentRating.typeName,
    title = title,
    shortTitle = shortTitle,
    parentTitle = parentTitle,
    parentId = parentId
)
