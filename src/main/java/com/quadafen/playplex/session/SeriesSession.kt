/*
 * Holds sessions keyed by mgid and returns one by mgid, or null if absent.
 */
package com.quadafen.playplex.session

import com.quadafen.playplex.session.database.SessionModel

/**
 * Collection of SessionModel grouped by their mgid
 */
data class SeriesSession(
    private val sessionMap: Map<String, SessionModel>
) {
    companion object {
        val EMPTY = SeriesSession(emptyMap())
    }

    /**
     * Identity check: only EMPTY itself counts, not another instance built from an empty map.
     */
    val isEmpty: Boolean
        get() = this === EMPTY

    operator fun get(mgid: String): SessionModel? {
        return sessionMap[mgid]
    }
}
