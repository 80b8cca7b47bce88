/*
 * Turns the feed's sort direction string into ascending, descending or DEFAULT.
 */
package com.quadafen.playplex.domain.sorting

/**
 * The direction of a list's sort order, from the feed's "order" field ("asc" / "desc").
 */
enum class OrderType(val fieldName: String) {
    ASCENDING("asc"),
    DESCENDING("desc"),
    DEFAULT("");

    companion object {
        /**
         * Matches the field value or the constant name, ignoring case; anything else is DEFAULT.
         */
        fun createFromField(field: String?): OrderType =
            values().firstOrNull {
                // Example: "DESC" matches the fieldName "desc" and "descending" matches the name,
                // so both give DESCENDING; "down" gives DEFAULT.
                it != DEFAULT && (it.fieldName.equals(field, true) || it.name.equals(field, true))
            } ?: DEFAULT
    }
}
