/*
 * Builds search suggestions from a list feed. A null feed, null data or null items yield no
 * suggestions, and null entries are skipped.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI
import javax.inject.Inject

class PredictiveSearchMapper @Inject constructor() {

    /**
     * The suggestions are the titles of the items, in feed order; blank titles are dropped.
     */
    fun map(feed: UniversalItemsEnvelopeAPI?): List<String> =
        feed?.data?.items.orEmpty()
            .mapNotNull { it?.title }
            .filter { it.isNotBlank() }
}
