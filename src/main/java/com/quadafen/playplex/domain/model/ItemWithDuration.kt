/*
 * Adds a required duration to items that also expose a closing-credits time.
 */
package com.quadafen.playplex.domain.model

interface ItemWithDuration : ItemWithClosingCreditsTime {
    val duration: Long
    override val closingCreditsTime: Long?
}
