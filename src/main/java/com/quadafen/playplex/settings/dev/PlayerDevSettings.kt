/*
 * Contract for the player's developer settings.
 */
package com.quadafen.playplex.settings.dev

interface PlayerDevSettings {
    /**
     * Whether the video player writes its debug log.
     */
    fun isPlayerLogEnable(): Boolean
}
