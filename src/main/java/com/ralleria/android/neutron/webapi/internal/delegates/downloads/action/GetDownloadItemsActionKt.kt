/*
 * Maps entity types to web item types. Only PAV and EBOOK are supported, and any other type throws
 * IllegalArgumentException.
 */
@file:JvmName("GetDownloadItemsActionKt")

package com.ralleria.android.neutron.webapi.internal.delegates.downloads.action

import com.quadafen.playplex.domain.model.EntityType

internal fun EntityType.toItemType() =
    when (this) {
        EntityType.PAV -> ItemType.PAV
        EntityType.EBOOK -> ItemType.EBOOK
        else -> throw IllegalArgumentException("Unsupported entity type: $this")
    }
