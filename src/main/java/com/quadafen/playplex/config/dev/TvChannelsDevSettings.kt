/*
 * Two TV channel switches, app channel and play-next, each with a default.
 */
package com.quadafen.playplex.config.dev

interface TvChannelsDevSettings {
    fun isAppTvChannelEnabled(defaultValue: Boolean): Boolean
    fun isPlayNextTvChannelEnabled(defaultValue: Boolean): Boolean
}
