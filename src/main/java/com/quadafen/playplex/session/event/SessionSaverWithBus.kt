package com.quadafen.playplex.session.event

import com.quadafen.playplex.domain.usecases.session.SessionSaver
import com.quadafen.playplex.session.VideoSessionRepositoryWriter
import com.quadafen.playplex.session.database.SessionModel

class SessionSaverWithBus(
    private val videoSessionRepository: VideoSessionRepositoryWriter,
    private val sessionSaverBus: SessionSaverBus
) : SessionSaver {

    /**
     * Persists first and then publishes, so bus subscribers see a model only after putSessionEntry
     * has returned; if it throws, nothing is sent.
     */
    override fun save(sessionModel: SessionModel) {
        videoSessionRepository.putSessionEntry(sessionModel)
        sessionSaverBus.send(sessionModel)
    }
}
