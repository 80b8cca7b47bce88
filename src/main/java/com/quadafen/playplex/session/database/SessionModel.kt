/*
 * Immutable data for one playback session row; every field except series id, mgid and type has a
 * default.
 */
package com.quadafen.playplex.session.database

data class SessionModel(
    val seriesID: String,
    val mgid: String,
    val type: SessionType,
    val date: Long = 0,
    val playheadPosition: Long = 0,
    val videoLength: Long = 0,
    val groupID: String = "",
    val isWatched: Boolean = false,
    val playerContentSession: String? = null
)
