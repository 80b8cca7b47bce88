/*
 * Declares the factory that opens an instrumentation session for a prepared content item under a
 * given UUID.
 */
package com.melvezo.android.player.api

import com.quadafen.android.player.api.PreparedContentItem
import com.quadafen.android.player.instrumentation.InstrumentationSession
import java.util.UUID

interface SessionServiceProvider {

    fun newSession(preparedContentItem: PreparedContentItem, id: UUID): InstrumentationSession
}
