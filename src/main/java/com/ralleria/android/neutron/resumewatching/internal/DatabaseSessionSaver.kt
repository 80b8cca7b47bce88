/*
 * Writes a session entry to the video session repository and then logs a debug line; being a
 * singleton, one instance is shared within its component.
 */
package com.ralleria.android.neutron.resumewatching.internal

import com.quadafen.playplex.domain.usecases.session.SessionSaver
import com.quadafen.playplex.session.VideoSessionRepositoryWriter
import com.quadafen.playplex.session.database.SessionModel
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class DatabaseSessionSaver @Inject constructor(
    private val repository: VideoSessionRepositoryWriter
) : SessionSaver {

    /**
     * Used by PlayheadPositionUpdater both for newly created and for updated sessions.
     */
    override fun save(sessionModel: SessionModel) {
        repository.putSessionEntry(sessionModel)
        Timber.d("SessionSaved", sessionModel.toString())
    }
}
