/*
 * Runs PlayheadPositionUpdater against a real session database. updateModels takes feed episodes,
 * looks up the stored session with the same series and id, and returns the episodes carrying the
 * winning position. It writes the feed's playhead back when that is newer or when no session
 * exists. The saver, the repository and the assertions all share one database.
 */
package com.ralleria.android.neutron.resumewatching.internal

import com.quadafen.playplex.date.DateModel
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.ParentEntity
import com.quadafen.playplex.domain.model.Playhead
import com.quadafen.playplex.session.VideoSessionFilterRules
import com.quadafen.playplex.session.VideoSessionTimeValidator
import com.quadafen.playplex.session.database.DatabaseHelper
import com.quadafen.playplex.session.database.DatabaseVideoSessionRepository
import com.quadafen.playplex.session.database.SessionModel
import com.quadafen.playplex.session.database.SessionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Playheads of feed items against the local sessions: whichever was saved later wins, and a feed
 * playhead with no local session becomes one.
 */
@RunWith(RobolectricTestRunner::class)
class PlayheadPositionUpdaterTest {

    /**
     * Database-backed repository on the Robolectric application; the updater and the stored helper
     * both read it.
     */
    private val sessions = DatabaseVideoSessionRepository(DatabaseHelper(RuntimeEnvironment.getApplication()))

    /**
     * Episode of series-1 lasting 600000 ms, with a playhead at positionMillis saved at the
     * savedAt millisecond timestamp.
     */
    private fun episode(id: String, positionMillis: Long, savedAt: Long) = Episode(
        id = id,
        duration = 600_000,
        parentEntity = ParentEntity(id = "series-1"),
        playhead = Playhead(positionMillis, DateModel.fromMilliSecondsTimestamp(savedAt))
    )

    /**
     * Reads back the stored session with no filter rule; the non-null assertion fails the test if
     * none exists.
     */
    private fun stored(id: String) =
        sessions.getSessionForContent("series-1", SessionType.EPISODE, id, VideoSessionFilterRules.SessionWithNoFilterRule)!!

    @Test
    fun theLaterSavedPlayheadWins() {
        // For ep-1 the session is at 30000 saved at 2000, and the feed's playhead is at 10000
        // saved at 1000, so the session wins and stays.
        sessions.putSessionEntry(SessionModel("series-1", "ep-1", SessionType.EPISODE, date = 2_000, playheadPosition = 30_000, videoLength = 600_000))
        // For ep-2 the session is saved at 1000 and the feed's playhead at 3000, so the feed's
        // 50000 replaces the stored 5000.
        sessions.putSessionEntry(SessionModel("series-1", "ep-2", SessionType.EPISODE, date = 1_000, playheadPosition = 5_000, videoLength = 600_000))
        // The factory turns feed playheads into new sessions only for EPISODE entities, which
        // covers ep-3.
        val updater = PlayheadPositionUpdater(
            DatabaseSessionSaver(sessions),
            sessions,
            SessionModelFactory(SessionCreator(SessionSupportedTypesMatcherImpl(listOf(EntityType.EPISODE))), VideoSessionTimeValidator())
        )

        // ep-3 has no session, so its stored position of 20000 can only come from the feed.
        val updated = updater.updateModels(listOf(episode("ep-1", 10_000, 1_000), episode("ep-2", 50_000, 3_000), episode("ep-3", 20_000, 4_000)))

        // The local session is newer: the feed item shows the local position.
        assertEquals(30_000L, updated[0].playhead!!.positionInMillis)
        assertEquals(30_000L, stored("ep-1").playheadPosition)
        // The feed's playhead is newer (watched elsewhere): it goes into the database.
        assertEquals(50_000L, updated[1].playhead!!.positionInMillis)
        assertEquals(50_000L, stored("ep-2").playheadPosition)
        // The stored date takes the feed playhead's saved time of 3000, not the session's old
        // 1000.
        assertEquals(3_000L, stored("ep-2").date)
        // No local session yet: the feed's playhead becomes one.
        assertEquals(20_000L, stored("ep-3").playheadPosition)
    }
}
