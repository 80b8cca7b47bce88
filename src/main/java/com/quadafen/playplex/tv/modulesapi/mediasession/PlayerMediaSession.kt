/*
 * Abstracts a player's media session: it can be activated and deactivated, and it receives
 * playback state, title and position updates.
 */
package com.quadafen.playplex.tv.modulesapi.mediasession

interface PlayerMediaSession {
    fun activate()
    fun deactivate()
    fun updateMediaSessionMetaData(state: Int, title: String, position: Long)
    fun updatePlaybackState(state: Int, position: Long)

    companion object {
        // EMPTY ignores every call, so it can stand in where no media session exists without null
        // checks.
        val EMPTY = object : PlayerMediaSession {
            override fun activate() {}
            override fun deactivate() {}
            override fun updateMediaSessionMetaData(state: Int, title: String, position: Long) {}
            override fun updatePlaybackState(state: Int, position: Long) {}
        }
    }
}
