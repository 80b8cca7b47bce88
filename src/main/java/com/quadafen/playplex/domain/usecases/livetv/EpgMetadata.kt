/*
 * Holds the schedule URL for a stream, empty when unknown.
 */
package com.quadafen.playplex.domain.usecases.livetv

data class EpgMetadata(
        val url: String = ""
)
