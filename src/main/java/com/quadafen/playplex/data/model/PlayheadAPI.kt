package com.quadafen.playplex.data.model

/**
 * Where the user stopped watching an item, as the feed remembers it, and when that was saved.
 */
data class PlayheadAPI(
    val position: DurationAPI? = null,
    val lastUpdate: UniversalDateAPI? = null
)
