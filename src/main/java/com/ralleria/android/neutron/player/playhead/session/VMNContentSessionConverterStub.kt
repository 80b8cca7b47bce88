/*
 * Both conversions return null for any input, so a session serialized and read back through this
 * class always comes back as null.
 */
package com.ralleria.android.neutron.player.playhead.session

import com.quadafen.android.player.model.VMNContentSession

/**
 * Used when the flavor has no Amazon A9 app id: content sessions are not kept, so nothing is written
 * and nothing is read back.
 */
class VMNContentSessionConverterStub : VMNContentSessionConverter {
    override fun deserializeContentSession(sessionString: String?): VMNContentSession? = null

    override fun serializeContentSession(session: VMNContentSession?): String? = null
}
