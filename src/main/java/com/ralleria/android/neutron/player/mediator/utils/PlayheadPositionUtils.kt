/*
 * Converts between the player's playhead positions and time positions for a content item. It also
 * clamps a time position into the item's playable range.
 */
package com.ralleria.android.neutron.player.mediator.utils

import com.quadafen.android.player.model.PlayheadPosition
import com.quadafen.android.player.model.VMNContentItem
import com.quadafen.playplex.utils.getOrNull
import com.quadafen.util.time.TimePosition

import javax.inject.Inject

class PlayheadPositionUtils @Inject constructor() {

    fun toTimePosition(position: PlayheadPosition, item: VMNContentItem): TimePosition {
        return PlayheadPosition.toTimePosition(position, item)
    }

    fun fromTimePosition(position: TimePosition, item: VMNContentItem): PlayheadPosition.Absolute {
        return PlayheadPosition.fromTimePosition(position, item)
    }

    fun clipTimePositionToContentBoundaries(position: TimePosition, item: VMNContentItem): TimePosition {
        // With no expected duration the upper bound falls back to zero, so every position is then
        // clipped to zero.
        val endPosition = item.expectedDurationInSeconds.getOrNull()?.let { TimePosition.make(it) } ?: TimePosition.ZERO
        // Clamps to the range from zero to the end. For example, with an end of 600, -5 gives 0,
        // 700 gives 600 and 120 stays 120.
        return TimePosition.earlierOf(TimePosition.laterOf(position, TimePosition.ZERO), endPosition)
    }
}
