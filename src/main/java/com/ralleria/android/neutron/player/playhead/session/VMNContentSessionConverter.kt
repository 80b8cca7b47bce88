/*
 * Two-way conversion between a content session and a string; both directions accept null and may
 * return null.
 */
package com.ralleria.android.neutron.player.playhead.session

import com.quadafen.android.player.model.VMNContentSession

/**
 * Turns the player's content session into the string kept with a playhead, and back.
 */
interface VMNContentSessionConverter {
    fun deserializeContentSession(sessionString: String?): VMNContentSession?
    fun serializeContentSession(session: VMNContentSession?): String?
}
