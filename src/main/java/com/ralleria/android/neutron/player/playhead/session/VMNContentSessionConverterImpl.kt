/*
 * Turns a content session into a string and back by handing non-null input to
 * VMNContentSessionDecoder. A null argument gives null without calling the decoder, and the
 * decoder can still return null for non-null input.
 */
package com.ralleria.android.neutron.player.playhead.session

import com.quadafen.android.player.model.VMNContentSession

class VMNContentSessionConverterImpl(
    private val contentSessionDecoder: VMNContentSessionDecoder
) : VMNContentSessionConverter {
    override fun deserializeContentSession(sessionString: String?): VMNContentSession? {
        return sessionString?.let { contentSessionDecoder.fromString(it) }
    }

    override fun serializeContentSession(session: VMNContentSession?): String? {
        return session?.let { contentSessionDecoder.toString(it) }
    }
}
