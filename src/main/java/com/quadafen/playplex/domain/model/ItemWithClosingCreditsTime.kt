/*
 * Exposes an optional closing-credits time that implementing items may leave null.
 */
package com.quadafen.playplex.domain.model

interface ItemWithClosingCreditsTime {
    val closingCreditsTime: Long?
}
