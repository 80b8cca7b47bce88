/*
 * A single enabled flag, null when the feed does not send one.
 */
package com.quadafen.playplex.data.model

data class MvpdAPI(
    val enabled: Boolean? = null
)
