/*
 * find matches names case-insensitively, so "medium" gives MEDIUM. Null or unknown text gives
 * UNDEFINED.
 */
package com.quadafen.playplex.domain.model

/**
 * Size of the tiles of a module, from its "cellSize" parameter.
 */
enum class CellSize {
    SMALL,
    MEDIUM,
    LARGE,
    UNDEFINED;

    companion object {
        fun find(name: String?): CellSize =
            values().firstOrNull { it != UNDEFINED && it.name.equals(name, ignoreCase = true) } ?: UNDEFINED
    }
}
