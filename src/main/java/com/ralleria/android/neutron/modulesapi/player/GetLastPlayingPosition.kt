/*
 * Resume-position lookup for one video: execute returns a Single, so it yields exactly one value
 * or an error.
 */
package com.ralleria.android.neutron.modulesapi.player

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import io.reactivex.Single

/**
 * Where playback of a video stopped last time, in the unit T the implementation uses.
 */
interface GetLastPlayingPosition<T> {
    fun execute(videoItem: VideoItem): Single<T>
}
