package com.ralleria.android.neutron.resumewatching.internal

import com.quadafen.playplex.date.DateModel
import com.quadafen.playplex.date.toMilliSecondsOrZeroForNull
import com.quadafen.playplex.domain.model.Playhead
import com.quadafen.playplex.session.database.SessionModel

/**
 * The stored session as the feed's playhead: its position, last saved at the session's date.
 */
internal fun SessionModel.toPlayhead(): Playhead =
    Playhead(playheadPosition, DateModel.fromMilliSecondsTimestamp(date))

/**
 * The stored session is older than the playhead the feed brought (saved on another device later),
 * so the feed's one wins. A feed playhead without a date is never newer.
 */
internal fun isOutdated(sessionModel: SessionModel, playhead: Playhead): Boolean =
    sessionModel.date < playhead.lastUpdate.toMilliSecondsOrZeroForNull()
