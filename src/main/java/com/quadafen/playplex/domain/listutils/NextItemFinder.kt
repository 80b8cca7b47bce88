/*
 * Finds the clip or episode that sits next to a given id in a list, with the sort order choosing
 * the direction: ascending steps to the following index, anything else to the preceding one. The
 * Clips and Episodes overloads unwrap their list and every entry point ends in an id lookup, an
 * offset and a bounds check. An unknown id or a step past either end yields Clip.NONE or
 * Episode.NONE.
 */
package com.quadafen.playplex.domain.listutils

import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Clips
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Episodes
import com.quadafen.playplex.domain.model.SortOrder
import com.quadafen.playplex.domain.sorting.OrderType

/**
 * Returns clip that is sibling of the current clip.
 * Sibling means clip that is above/below the given in sort order relation if any.
 * Clip.NONE is returned otherwise.
 */
fun Clips.nextTo(mgid: String, sortOrder: SortOrder): Clip {
    return clips.nextTo(mgid, sortOrder)
}

private fun List<Clip>.nextTo(mgid: String, sortOrder: SortOrder): Clip {
    val currentItemIndex = indexOfClip(mgid)
    val currentItemIndexInList = currentItemIndex + offset(sortOrder)
    // The currentItemIndex >= 0 check matters: a missing id gives -1, and with ascending offset -1
    // + 1 = 0 would otherwise return the first clip.
    return if (currentItemIndex >= 0 && currentItemIndexInList in 0..lastIndex) {
        this[currentItemIndexInList]
    } else {
        Clip.NONE
    }
}

fun Episodes.nextTo(episode: Episode, sortOrder: SortOrder): Episode {
    return this.nextTo(episode.id, sortOrder)
}


fun Episodes.nextTo(mgid: String, sortOrder: SortOrder): Episode {
    return fullEpisodeList.nextTo(mgid, sortOrder)
}

fun List<Episode>.nextTo(episode: Episode, sortOrder: SortOrder) =
        nextTo(episode.id, sortOrder)

// Renamed on the JVM to avoid a signature clash with List<Clip>.nextTo(String, SortOrder).
@JvmName("nextTo_2")
fun List<Episode>.nextTo(mgid: String, sortOrder: SortOrder): Episode {
    val currentItemIndexInList = indexOfEpisode(mgid)
    return if (currentItemIndexInList >= 0) {
        // For three episodes with the id at index 2, ascending gives 3, outside 0..2, so
        // Episode.NONE.
        val nextItemIndex = currentItemIndexInList + offset(sortOrder)
        if (nextItemIndex in 0..lastIndex) {
            this[nextItemIndex]
        } else {
            Episode.NONE
        }
    } else {
        Episode.NONE
    }
}

private fun List<Clip>.indexOfClip(mgid: String): Int {
    // indexOf matches by equality, so if an equal item appears earlier, its index is returned
    // instead of the matched one.
    return this.find { it.mgId == mgid }?.let { indexOf(it) } ?: -1
}

private fun List<Episode>.indexOfEpisode(mgid: String): Int {
    return this.find { it.id == mgid }?.let { indexOf(it) } ?: -1
}

private fun offset(sortOrder: SortOrder) =
        if (sortOrder.orderType == OrderType.ASCENDING) 1 else -1
