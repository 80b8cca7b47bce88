/*
 * Holds the background URL of a roadblock screen, with no default.
 */
package com.quadafen.playplex.domain.model

data class RoadblockScreen(
	val backgroundUrl: String
)
