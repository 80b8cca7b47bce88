package com.quadafen.playplex.data.model

/**
 * A date as the feed gives it: timestamp is in Unix seconds.
 */
data class UniversalDateAPI(
    val timestamp: Long? = null
)
