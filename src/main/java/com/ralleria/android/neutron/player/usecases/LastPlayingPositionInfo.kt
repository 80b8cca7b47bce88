package com.ralleria.android.neutron.player.usecases

import com.quadafen.android.player.model.VMNContentSession

/**
 * Where a video stopped last time, in milliseconds, with the player's content session saved then
 * (null when none was kept).
 */
data class LastPlayingPositionInfo(
    val timeInMs: Long,
    val contentSession: VMNContentSession?
)
