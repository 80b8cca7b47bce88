/*
 * Extension helpers for the session code: toMgId reads the mgid from the field each model type
 * keeps it in and returns null for other types, and toSessionModel forwards to SessionCreator.
 * JvmName fixes the class name that Java callers see.
 */
@file:JvmName("SessionCreatorKt")

package com.ralleria.android.neutron.resumewatching.internal

import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Playhead
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.session.database.SessionModel

/**
 * For an Episode, its id serves as the mgid.
 */
internal fun CoreModel.toMgId(): String? =
    when (this) {
        is Episode -> id
        is Clip -> mgId
        is SeriesItem -> mgid
        else -> null
    }

internal fun CoreModel.toSessionModel(creator: SessionCreator, playhead: Playhead): SessionModel? =
    creator.create(this, playhead)
