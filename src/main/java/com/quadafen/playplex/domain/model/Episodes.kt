/*
 * Wraps a list of episodes with pagination data and lazily groups it into a map of seasons,
 * ordered by Season's own comparison. The season list and per-season lookups are both read from
 * that one cached map. The extension helpers below find an episode or order episode lists by
 * airing order, and fall back to Episode.NONE when nothing matches.
 */
package com.quadafen.playplex.domain.model

data class Episodes(
    val fullEpisodeList: List<Episode>,
    override val paginationMetadata: PaginationMetadata = PaginationMetadata.EMPTY
) :
    PaginatedData<Episode> {

    companion object {
        @JvmField
        val NONE = Episodes(emptyList())
    }

    override val items: List<Episode> = fullEpisodeList

    /**
     * Keys come in sorted map order, and include ALL_SEASON when there are two or more seasons.
     */
    val seasonList: List<Season> by lazy { ArrayList(seasonEpisodeMap.keys) }

    /**
     * Built once, on first access.
     */
    private val seasonEpisodeMap: Map<Season, List<Episode>> by lazy {
        constructSortedMap(fullEpisodeList)
    }

    // Groups episodes by season; adds an "all seasons" entry when there is more than one season
    private fun constructSortedMap(episodes: List<Episode>): Map<Season, List<Episode>> {
        val sortedMap = sortedMapOf<Season, List<Episode>>()
        // For example, seasons 2, 1, 2 group as {2:[a,c], 1:[b]}.
        val unsorted = episodes.groupBy { it.seasonNumber }

        unsorted.onEach {
            sortedMap[Season(it.key)] = asEpisodes(unsorted, it.key)
        }

        if (sortedMap.size > 1) {
            sortedMap[Season.ALL_SEASON] = episodes
        }

        return sortedMap
    }

    /**
     * The !! cannot fail, because seasonNumber is always one of the map's own keys.
     */
    private fun asEpisodes(episodes: Map<Int, List<Episode>>, seasonNumber: Int) =
        episodes[seasonNumber]!!

    fun getEpisodesForSeason(season: Season): List<Episode> {
        // A season that is not in the map gives an empty list.
        return seasonEpisodeMap[season] ?: emptyList()
    }
}

fun List<Episode>?.findById(id: String?): Episode = this?.find { it.id == id } ?: Episode.NONE

fun List<Episode>?.findByAiringOrder(airingOrder: Int): Episode =
    this?.find { it.episodeAiringOrder == airingOrder } ?: Episode.NONE

fun List<Episode>.getOldest(): Episode =
    if (this.isEmpty()) Episode.NONE else this.sortByAiringOrder().first()

fun List<Episode>.sortByAiringOrder(): List<Episode> =
    this.sortedWith(compareBy { it.episodeAiringOrder })

/**
 * Data-class equality means any Episodes with no episodes and EMPTY metadata counts as not set.
 */
fun Episodes.isSet(): Boolean = this != Episodes.NONE
