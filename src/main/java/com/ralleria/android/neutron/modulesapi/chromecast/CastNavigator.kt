/*
 * Contract for sending a single video or a whole series to a cast device, and for asking whether
 * one is connected.
 */
package com.ralleria.android.neutron.modulesapi.chromecast

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.quadafen.playplex.domain.model.SeriesItem

interface CastNavigator {

    fun cast(videoItem: VideoItem)
    fun cast(seriesItem: SeriesItem)
    fun isConnected(): Boolean

    companion object{
        /**
         * Inert fallback: both cast calls do nothing, and isConnected always returns false.
         */
        val DEFAULT: CastNavigator = object:CastNavigator{
            override fun cast(videoItem: VideoItem) = Unit
            override fun cast(seriesItem: SeriesItem) = Unit
            override fun isConnected(): Boolean = false
        }
    }
}
