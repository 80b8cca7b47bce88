/*
 * Turns the feed's sort field string into a fixed set of sort keys, with DEFAULT for anything it
 * does not know.
 */
package com.quadafen.playplex.domain.sorting

/**
 * What a list is sorted by, from the feed's "orderBy" field.
 */
enum class OrderField(val fieldName: String) {
    EPISODE_NUMBER("episodeNumber"),
    SEASON_NUMBER("seasonNumber"),
    AIR_DATE("airDate"),
    PUBLISH_DATE("publishDate"),
    TITLE("title"),
    DEFAULT("");

    companion object {
        /**
         * Matches the field value or the constant name, ignoring case; anything else is DEFAULT.
         */
        fun createFromField(field: String?): OrderField =
            values().firstOrNull {
                // Example: "seasonnumber" matches the fieldName "seasonNumber" and "season_number"
                // matches the name SEASON_NUMBER, so both give SEASON_NUMBER; null, "" or "rating"
                // end at DEFAULT.
                it != DEFAULT && (it.fieldName.equals(field, true) || it.name.equals(field, true))
            } ?: DEFAULT
    }
}
