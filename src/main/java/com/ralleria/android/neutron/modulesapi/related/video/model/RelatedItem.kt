/*
 * Related video entry whose defaults, empty strings and VideoItem.NONE, make up the shared EMPTY
 * placeholder.
 */
package com.ralleria.android.neutron.modulesapi.related.video.model

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem

data class RelatedItem(val title: String = "", val background: String = "", val videoItem: VideoItem = VideoItem.NONE) {
    companion object {
        val EMPTY = RelatedItem()
    }
}
