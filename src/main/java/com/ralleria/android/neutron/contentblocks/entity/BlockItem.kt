/*
 * Sealed set of content block entries: a tile wrapping one model, an editorial row with title and
 * source, or a download row.
 */
package com.ralleria.android.neutron.contentblocks.entity

import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.main.model.CoreModel

sealed class BlockItem {

    companion object {
        /**
         * Placeholder item, a tile over the empty core model.
         */
        val EMPTY: BlockItem = Tile(CoreModel.EMPTY)
    }

    data class Tile(val model: CoreModel) : BlockItem()

    data class EditorialRow(val title: String, val dataSource: String = "") : BlockItem()

    data class DownloadRow(val showOnlyType: EntityType = EntityType.UNDEFINED) : BlockItem()
}
