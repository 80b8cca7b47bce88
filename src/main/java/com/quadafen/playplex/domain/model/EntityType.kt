/*
 * Maps entity types to and from the API's lowercase strings.
 */
package com.quadafen.playplex.domain.model

/**
 * Entity types with their API strings; toString returns the API string where one is mapped.
 */
enum class EntityType {
    ANIMATIONBUTTON,
    LIVE,
    SERIES,
    CATEGORY,
    VIDEO,
    MUSIC_VIDEO,
    EPISODE,
    PLAYLIST,
    EVENT,
    MOVIE,
    FIGHT,
    SEASON,
    STANDUP,
    FRANCHISE,
    EDITORIAL,
    CLIP,
    HOME,
    SHOW,
    GAME,
    PAV,
    EBOOK,
    UNDEFINED;

    /**
     * PLAYLIST and UNDEFINED have no mapped string, so they print their constant names.
     */
    override fun toString() = entityTypeToString[this] ?: super.toString()

    companion object {

        // Input is lowercased before lookup, so "VideoGame" gives PAV. Null or unknown strings
        // give UNDEFINED. "playlist" is resolved by its subtype instead, so from never returns
        // PLAYLIST: from("Playlist", "Fight") gives FIGHT.
        fun from(entityType: String?, subType: String? = ""): EntityType {
            return entityType?.toLowerCase()?.let {
                if (it == "playlist") {
                    fromPlaylistSubtype(subType)
                } else {
                    stringToEntityType[it]
                }
            } ?: UNDEFINED
        }

        // Subtypes are matched case-insensitively; a null or unlisted subtype gives UNDEFINED.
        private fun fromPlaylistSubtype(subType: String?): EntityType {
            return when (subType?.toLowerCase()) {
                "full movie (segmented)" -> MOVIE
                "fight" -> FIGHT
                "editorial" -> VIDEO
                else -> UNDEFINED
            }
        }

        private val entityTypeToString = mapOf(
                ANIMATIONBUTTON to "animationbutton",
                EPISODE to "episode",
                EDITORIAL to "editorial",
                SERIES to "series",
                VIDEO to "video",
                MUSIC_VIDEO to "musicvideo",
                EVENT to "event",
                MOVIE to "movie",
                FIGHT to "fight",
                SEASON to "season",
                STANDUP to "standup",
                FRANCHISE to "franchise",
                CLIP to "clip",
                HOME to "home",
                SHOW to "show",
                GAME to "game",
                PAV to "videogame",
                EBOOK to "ebook",
                CATEGORY to "category",
                LIVE to "live"
        )

        // Reverse lookup built from the forward map. Every value there is a distinct lowercase
        // string, so no entry is overwritten.
        private val stringToEntityType = entityTypeToString.entries.associate { it.value to it.key }
    }
}
