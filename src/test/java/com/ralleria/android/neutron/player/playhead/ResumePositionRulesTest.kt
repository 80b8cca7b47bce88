/*
 * Seeds the Robolectric session database with two episode rows and reads them back through both
 * position use cases. One returns an info object with timeInMs; the other returns plain
 * milliseconds. The cases are an unwatched row, a watched row, a missing row and a type without
 * sessions.
 */
package com.ralleria.android.neutron.player.playhead

import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.session.database.DatabaseHelper
import com.quadafen.playplex.session.database.DatabaseVideoSessionRepository
import com.quadafen.playplex.session.database.SessionModel
import com.quadafen.playplex.session.database.SessionType
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.player.playhead.session.VMNContentSessionConverterStub
import com.ralleria.android.neutron.player.usecases.GetLastPlayingPositionInfoUseCase
import com.ralleria.android.neutron.player.usecases.GetLastPlayingPositionMillisUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Where a video starts when it is opened again: the position stored in the session database, unless
 * the video was watched to the end, has no session type, or was never stored.
 */
@RunWith(RobolectricTestRunner::class)
class ResumePositionRulesTest {

    /**
     * Backed by the Robolectric application's database.
     */
    private val sessions = DatabaseVideoSessionRepository(DatabaseHelper(RuntimeEnvironment.getApplication()))

    private fun video(mgid: String, type: EntityType = EntityType.EPISODE) =
        VideoItem(mgid, "series-1", "mgid:series-1", "Title", "Subtitle", false, type)

    @Test
    fun storedUnwatchedPositionsResumeAndEverythingElseStartsFromTheBeginning() {
        // 42_000 of 120_000 ms and not watched, so it resumes at 42 s.
        sessions.putSessionEntry(SessionModel("series-1", "mgid:ep-1", SessionType.EPISODE, date = 1, playheadPosition = 42_000, videoLength = 120_000))
        // 119_000 of 120_000 ms but flagged watched, so it starts at 0 despite the stored
        // position.
        sessions.putSessionEntry(SessionModel("series-1", "mgid:ep-2", SessionType.EPISODE, date = 2, playheadPosition = 119_000, videoLength = 120_000, isWatched = true))
        val info = GetLastPlayingPositionInfoUseCase(sessions, VMNContentSessionConverterStub())
        // Returns plain milliseconds, with 0 standing for start from the beginning in the cases
        // below.
        val millis = GetLastPlayingPositionMillisUseCase(sessions)

        assertEquals(42_000L, info.execute(video("mgid:ep-1")).blockingGet().timeInMs)
        assertEquals(42_000L, millis.execute(video("mgid:ep-1")).blockingGet())
        assertEquals("watched to the end", 0L, millis.execute(video("mgid:ep-2")).blockingGet())
        assertEquals("never stored", 0L, millis.execute(video("mgid:ep-3")).blockingGet())
        // Same mgid as the 42 s row but type SERIES, so the type alone makes it 0.
        assertEquals("a type without sessions", 0L, millis.execute(video("mgid:ep-1", EntityType.SERIES)).blockingGet())
    }
}
