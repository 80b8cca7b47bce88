/*
 * Maps a ribbon label name from the feed to a fixed set of tile ribbon kinds, so an unknown label
 * shows no ribbon instead of failing.
 */
package com.quadafen.playplex.domain.model

/**
 * The label a tile may show over its image. NONE shows nothing.
 */
enum class RibbonType {
    NONE,
    NEW_EPISODES,
    NEW_SEASON,
    NEW_SERIES,
    LIVE,
    UPCOMING,
    REPLAY;

    /**
     * find compares every constant's name ignoring case, so "live" and "LIVE" both give LIVE.
     */
    companion object {
        /**
         * Case-insensitive lookup by name; unknown or null names give NONE.
         */
        fun find(name: String?): RibbonType =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: NONE
    }
}
