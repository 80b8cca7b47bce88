/*
 * Wraps a single selector string; EventCollectorAPI holds a list of these.
 */
package com.quadafen.playplex.data.model

data class EventPathSelectorAPI(
    val selector: String
)
