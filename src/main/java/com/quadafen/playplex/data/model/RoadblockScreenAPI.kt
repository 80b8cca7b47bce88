/*
 * Holds the single nullable background URL for a roadblock screen.
 */
package com.quadafen.playplex.data.model

data class RoadblockScreenAPI(
    val backgroundUrl: String?
)
