/*
 * Builds a UniversalItemsFeed from an envelope: CompositeItemsMapper maps the items, and the
 * envelope metadata becomes pagination metadata.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI
import com.quadafen.playplex.domain.model.UniversalItemsFeed

import javax.inject.Inject

class UniversalItemsFeedMapper @Inject constructor(
    private val compositeItemsMapper: CompositeItemsMapper,
) {

    /**
     * A null envelope is forwarded as null to both conversions.
     */
    fun map(compositeFeed: UniversalItemsEnvelopeAPI?): UniversalItemsFeed =
        UniversalItemsFeed(
            compositeItemsMapper.map(compositeFeed),
            compositeFeed?.metadata.toPaginationMetadata(),
        )
}
