/*
 * SerializedName maps the feed's camel-case strings onto these constants, so the wire values
 * differ from the Kotlin names.
 */
package com.quadafen.playplex.data.model

import com.google.gson.annotations.SerializedName

/**
 * The feed's button styles; an unknown style reads as null.
 */
enum class ButtonStyleAPI {
    @SerializedName("textOnly")
    TEXT_ONLY,

    @SerializedName("textWithDetails")
    TEXT_WITH_DETAILS
}
