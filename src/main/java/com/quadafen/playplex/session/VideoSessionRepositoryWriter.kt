/*
 * Declares the write side of the session store, which stores one SessionModel and deletes a
 * collection of them.
 */
package com.quadafen.playplex.session

import com.quadafen.playplex.session.database.SessionModel

interface VideoSessionRepositoryWriter {
    /**
     * Write-side operations of VideoSessionRepositoryWriter
     */

    fun deleteSessionEntries(sessions: Collection<SessionModel>)
    fun putSessionEntry(model: SessionModel)
}
