/*
 * Combines EpisodeMapper's episode list with pagination metadata from the same universal envelope
 * into an Episodes value.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI
import com.quadafen.playplex.domain.model.Episodes
import com.quadafen.playplex.domain.model.PaginationMetadata

import javax.inject.Inject

class EpisodesMapper @Inject constructor(
    private val episodeMapper: EpisodeMapper,
) {

    /**
     * A null envelope or null metadata gives an empty list and PaginationMetadata.EMPTY, never
     * null.
     */
    fun map(api: UniversalItemsEnvelopeAPI?): Episodes {
        return Episodes(
            fullEpisodeList = episodeMapper.map(api),
            paginationMetadata =
            api?.metadata?.toPaginationMetadata() ?: PaginationMetadata.EMPTY
        )
    }

}
