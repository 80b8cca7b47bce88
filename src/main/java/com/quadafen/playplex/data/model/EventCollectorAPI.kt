/*
 * Holds event collector settings; its list of path selectors may be null.
 */
package com.quadafen.playplex.data.model

data class EventCollectorAPI(
    val brand: String,
    val appName: String,
    val mainUrl: String,
    val videoHeartbeatInterval: Int,
    val deletePathsFromEvent: List<EventPathSelectorAPI>?
)
