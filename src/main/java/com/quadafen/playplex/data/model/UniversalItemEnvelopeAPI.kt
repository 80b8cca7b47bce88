/*
 * Wraps exactly one item, of the same UniversalItemAPI type the list response uses, under
 * data.item.
 */
package com.quadafen.playplex.data.model

/**
 * Answer of a single-item endpoint.
 */
data class UniversalItemEnvelopeAPI(
    val data: UniversalItemDataAPI? = null
) {
    data class UniversalItemDataAPI(
        val item: UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI? = null
    )
}
