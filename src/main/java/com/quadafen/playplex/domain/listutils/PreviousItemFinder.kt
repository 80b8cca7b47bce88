/*
 * Finds the episode before a given id, by the same lookup and bounds check as the next-item finder
 * but with the step reversed; unknown ids or ends give Episode.NONE.
 */
package com.quadafen.playplex.domain.listutils

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.SortOrder
import com.quadafen.playplex.domain.sorting.OrderType

fun List<Episode>.previousTo(episode: Episode, sortOrder: SortOrder): Episode {
    return this.previousTo(episode.id, sortOrder)
}

fun List<Episode>.previousTo(mgid: String, sortOrder: SortOrder): Episode {
    val currentItemIndexInList = indexOfEpisode(mgid)
    return if (currentItemIndexInList >= 0) {
        val previousItemIndex = currentItemIndexInList + offset(sortOrder)
        if (previousItemIndex in 0..lastIndex) {
            this[previousItemIndex]
        } else {
            Episode.NONE
        }
    } else {
        Episode.NONE
    }
}

private fun List<Episode>.indexOfEpisode(mgid: String) =
        this.find { it.id == mgid }?.let { indexOf(it) } ?: -1

/**
 * For [A, B, C], previousTo(B) is A when ascending and C otherwise.
 */
private fun offset(sortOrder: SortOrder) =
        if (sortOrder.orderType == OrderType.ASCENDING) -1 else 1
