package com.quadafen.playplex.domain.listutils

import com.quadafen.playplex.domain.model.Season

fun List<Season>.nextTo(season: Season): Season {
    return nextTo(season.mgid)
}

fun List<Season>.nextTo(mgid: String): Season {
    // Collects the matched season and every one after it, then drops the match, so for [A, B, C]
    // and B the result is C. Sort order is ignored; no match or a last season gives Season.NONE.
    return withIndex()
            .asIterable()
            .fold(mutableListOf<IndexedValue<Season>>()) { acc, indexedValue ->
                if (acc.isNotEmpty()) {
                    // Once the current season has been located (and added to the accumulator list),
                    // the remaining elements can be added automatically.
                    acc += indexedValue
                    acc
                } else {
                    // The current season hasn't been located yet.
                    if (indexedValue.value.mgid == mgid) {
                        acc += indexedValue
                        acc
                    } else {
                        acc
                    }
                }
            }
            .asSequence()
            .drop(1)
            .map { it.value }
            .firstOrNull()
            ?: Season.NONE
}
