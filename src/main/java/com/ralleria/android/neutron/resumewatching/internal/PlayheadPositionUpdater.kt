/*
 * Reconciles playheads that arrive on API models with locally stored watch sessions. For each
 * model that carries a playhead, it looks up the session by the model's mgid. With no session, it
 * builds and saves one from the API playhead. With a session that isOutdated reports outdated, it
 * saves the API playhead into that session. Otherwise, it returns a copy of the model that carries
 * the stored playhead. Models without a playhead pass through unchanged.
 */
package com.ralleria.android.neutron.resumewatching.internal

import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.ItemWithPlayhead
import com.quadafen.playplex.domain.model.Playhead
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.session.VideoSessionRepository
import com.quadafen.playplex.session.database.SessionModel
import javax.inject.Inject

class PlayheadPositionUpdater @Inject constructor(
    private val databaseSessionSaver: DatabaseSessionSaver,
    private val videoSessionRepository: VideoSessionRepository,
    private val sessionModelFactory: SessionModelFactory
) {

    /**
     * Returns the input itself unless the stored session supplies the playhead; the cast back to T
     * holds because updateApiModel copies a model into its own class and every other branch
     * returns the input.
     */
    fun <T : CoreModel> updateModel(model: T): T {
        val playhead = (model as? ItemWithPlayhead)?.playhead ?: return model
        return updatePlayhead(model as CoreModel, playhead) as T
    }

    /**
     * Each item is handled on its own, so one list can cause several database reads and writes;
     * order and length are kept.
     */
    fun <T : CoreModel> updateModels(items: List<T>): List<T> =
        items.map { updateModel(it) }

    private fun updatePlayhead(model: CoreModel, playhead: Playhead): CoreModel =
        when (val sessionModel = model.toMgId()?.let { videoSessionRepository.getSessionForMgId(it) }) {
            null -> {
                createNewSessionInDatabase(model, playhead)
                model
            }
            else -> {
                // When the API playhead is the newer one, only the database is refreshed and the
                // model is returned as is, since it already carries that playhead.
                if (isOutdated(sessionModel, playhead)) {
                    updateSessionInDatabase(sessionModel, playhead)
                    model
                } else {
                    // Otherwise the stored session wins and its playhead replaces the one from the
                    // API.
                    updateApiModel(model, sessionModel)
                }
            }
        }

    private fun createNewSessionInDatabase(model: CoreModel, playhead: Playhead) {
        val sessionModel = sessionModelFactory.createSession(model, playhead)
        // SessionModelFactory returns null for unsupported entity types or unknown model classes;
        // such models are skipped without saving.
        if (sessionModel != null) {
            databaseSessionSaver.save(sessionModel)
        }
    }

    private fun updateSessionInDatabase(sessionModel: SessionModel, playhead: Playhead) {
        val updatedSessionModel = sessionModelFactory.updatePlayhead(sessionModel, playhead)
        databaseSessionSaver.save(updatedSessionModel)
    }

    /**
     * Only Clip, Episode and SeriesItem are copied with the stored playhead; any other type is
     * returned unchanged.
     */
    private fun updateApiModel(model: CoreModel, sessionModel: SessionModel): CoreModel =
        when (model) {
            is Clip -> model.copy(playhead = sessionModel.toPlayhead())
            is Episode -> model.copy(playhead = sessionModel.toPlayhead())
            is SeriesItem -> model.copy(playhead = sessionModel.toPlayhead())
            else -> model
        }
}
