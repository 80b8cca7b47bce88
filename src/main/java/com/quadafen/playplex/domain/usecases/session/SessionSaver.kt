/*
 * Contract for writing a watch session to storage.
 */
package com.quadafen.playplex.domain.usecases.session

import com.quadafen.playplex.session.database.SessionModel

/**
 * Stores a watch session.
 */
interface SessionSaver {
    /**
     * Stores one session model.
     */
    fun save(sessionModel: SessionModel)
}
