/*
 * Placeholder item for an empty download row, showing a message chosen by entity type; only PAV
 * and EBOOK are accepted.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.contentblocks.R
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockItemViewModel
import com.ralleria.android.neutron.modulesapi.common.IText
import com.quadafen.playplex.domain.model.EntityType

class DownloadRowPlaceholderViewModel(
    type: EntityType,
    index: Int
) : ContentBlockItemViewModel {
    val placeholderMessage: IText = Text.of(
        when (type) {
            EntityType.PAV -> R.string.contentblocks_container_download_row_pav_placeholder
            EntityType.EBOOK -> R.string.contentblocks_container_download_row_ebook_placeholder
            else -> error("This class supports only ${EntityType.PAV} and ${EntityType.EBOOK}")
        }
    )
    /**
     * For index 2 this gives "2-download_row_placeholder"; it takes no part in equality.
     */
    val debugDescription = "$index-download_row_placeholder"

    /**
     * Equality and hashCode use only placeholderMessage, so two PAV placeholders at different
     * indexes compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DownloadRowPlaceholderViewModel

        if (placeholderMessage != other.placeholderMessage) return false

        return true
    }

    override fun hashCode(): Int {
        return placeholderMessage.hashCode()
    }
}
