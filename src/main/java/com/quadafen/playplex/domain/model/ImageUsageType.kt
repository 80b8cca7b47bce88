/*
 * find accepts either spelling: "button-selected" and "BUTTON_SELECTED" both give BUTTON_SELECTED.
 * UNDEFINED is never matched by name and is only returned as the fallback.
 */
package com.quadafen.playplex.domain.model

/**
 * What an image is meant for, from the feed's "imageUsageType".
 */
enum class ImageUsageType(val feedName: String) {
    BUTTON_DEFAULT("button-default"),
    BUTTON_SELECTED("button-selected"),
    UNDEFINED("");

    companion object {
        /**
         * Matches the feed name or the constant name, ignoring case; anything else gives UNDEFINED.
         */
        fun find(name: String?): ImageUsageType =
            values().firstOrNull {
                it != UNDEFINED && (it.feedName.equals(name, true) || it.name.equals(name, true))
            } ?: UNDEFINED
    }
}
