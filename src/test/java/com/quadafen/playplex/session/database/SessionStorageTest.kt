/*
 * Exercises the session database end to end: StoreSessionUseCase writes through a SessionSaver
 * into DatabaseVideoSessionRepository, and reads go either straight to the repository or through
 * GetPlayheadPositionForContentUseCase. Each test gets a fresh repository over a real SQLite file
 * through Robolectric, and all times are in milliseconds. The tests pin down the
 * watched-at-the-end rule, the minimum position, per-series home maps and an upgrade from a
 * version 8 file.
 */
package com.quadafen.playplex.session.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.quadafen.playplex.domain.model.ContentInfo
import com.quadafen.playplex.domain.model.VideoSessionInfo
import com.quadafen.playplex.domain.usecases.session.SessionSaver
import com.quadafen.playplex.domain.usecases.session.StoreSessionUseCase
import com.quadafen.playplex.session.UserSessionHelper
import com.quadafen.playplex.session.VideoSessionFilterRules
import com.quadafen.playplex.session.VideoSessionTimeValidator
import com.quadafen.playplex.session.usecases.GetPlayheadPositionForContentUseCase
import com.quadafen.playplex.session.usecases.GetSessionForContentUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionStorageTest {

    private lateinit var context: Context
    private lateinit var repository: DatabaseVideoSessionRepository
    private lateinit var storeSession: StoreSessionUseCase
    private lateinit var playheadPosition: GetPlayheadPositionForContentUseCase

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        repository = DatabaseVideoSessionRepository(DatabaseHelper(context))
        // The saver writes to the same repository the assertions read, so stored sessions are
        // visible at once.
        val saver = object : SessionSaver {
            override fun save(sessionModel: SessionModel) = repository.putSessionEntry(sessionModel)
        }
        // User session state lives in a preferences file used only by this test.
        storeSession = StoreSessionUseCase(
            repository,
            VideoSessionTimeValidator(),
            UserSessionHelper(context.getSharedPreferences("session-test", Context.MODE_PRIVATE)),
            saver
        )
        playheadPosition = GetPlayheadPositionForContentUseCase(GetSessionForContentUseCase(repository))
    }

    /**
     * Episodes default to 600,000 ms, ten minutes, which is the length the watched-at-the-end case
     * measures against.
     */
    private fun episode(id: String, durationMs: Long = 600_000) = ContentInfo(id, durationMs, SessionType.EPISODE)

    /**
     * blockingAwait waits for the store to finish, so the assertions that follow see the row; the
     * session belongs to series "series" and has no following content unless one is given.
     */
    private fun store(content: ContentInfo, positionMs: Long, next: ContentInfo = ContentInfo.NONE) =
        storeSession.execute("series", VideoSessionInfo(contentInfo = content, followingContentInfo = next, playheadPosition = positionMs)).blockingAwait()

    @Test
    fun `a stored playhead is read back from the session database`() {
        store(episode("ep1"), 120_000)

        assertEquals(120_000L, playheadPosition.execute("series", SessionType.EPISODE, "ep1").blockingGet())
        // The database file is SessionData.db, the same file the upgrade test writes by hand.
        assertTrue(context.getDatabasePath("SessionData.db").exists())
    }

    @Test
    fun `storing the same content again updates its one row`() {
        store(episode("ep1"), 120_000)
        store(episode("ep1"), 240_000)

        assertEquals(1, repository.getAllSessions().size)
        assertEquals(240_000L, repository.getSessionForMgId("ep1")!!.playheadPosition)
    }

    @Test
    fun `content watched to its last 30 seconds is saved as watched at full length and the next one keeps its position`() {
        store(episode("ep2"), 200_000)
        // 590,000 of 600,000 ms leaves 10 s to play, inside the last 30 s, so ep1 is marked
        // watched and its position is set to the full 600,000; ep2, named as the following
        // content, keeps the 200,000 stored for it earlier.
        store(episode("ep1"), 590_000, next = episode("ep2"))

        val watched = repository.getSessionForMgId("ep1")!!
        assertTrue(watched.isWatched)
        assertEquals(600_000L, watched.playheadPosition)
        assertEquals(200_000L, repository.getSessionForMgId("ep2")!!.playheadPosition)
    }

    @Test
    fun `a position too close to the start reads as no position`() {
        store(episode("ep1"), 10_000)

        // A position of 10,000 ms is below the threshold, so the use case returns 0 instead of
        // 10,000.
        assertEquals(0L, playheadPosition.execute("series", SessionType.EPISODE, "ep1").blockingGet())
    }

    @Test
    fun `a new row needs a date or the watched flag`() {
        // The row has no date and is not watched, so the repository does not keep it and the
        // lookup finds nothing.
        repository.putSessionEntry(SessionModel("series", "ep1", SessionType.EPISODE, playheadPosition = 50_000))

        assertNull(repository.getSessionForMgId("ep1"))
    }

    @Test
    fun `the home map keeps the latest session of each series of the asked type`() {
        // Series "a" has two episode rows, so the later date (a2) must win; series "c" holds only
        // a clip and drops out of an EPISODE map.
        repository.putSessionEntry(SessionModel("a", "a1", SessionType.EPISODE, date = 1))
        repository.putSessionEntry(SessionModel("a", "a2", SessionType.EPISODE, date = 2))
        repository.putSessionEntry(SessionModel("b", "b1", SessionType.EPISODE, date = 3))
        repository.putSessionEntry(SessionModel("c", "c1", SessionType.CLIP, date = 4))

        val home = repository.getSessionMapForHome(SessionType.EPISODE, VideoSessionFilterRules.SessionWithNoFilterRule)

        assertEquals(setOf("a", "b"), home.keys)
        assertEquals("a2", home.getValue("a").mgid)
    }

    @Test
    fun `the home map keeps a series whose latest session is of another type`() {
        repository.putSessionEntry(SessionModel("a", "a1", SessionType.EPISODE, date = 1))
        // The clip is newer than a1, yet the map still returns a1 for series "a" because only
        // EPISODE rows count.
        repository.putSessionEntry(SessionModel("a", "clip1", SessionType.CLIP, date = 2))

        val home = repository.getSessionMapForHome(SessionType.EPISODE, VideoSessionFilterRules.SessionWithNoFilterRule)

        assertEquals("a1", home.getValue("a").mgid)
    }

    @Test
    fun `sessions stored by the version 8 schema survive the upgrade`() {
        val file = context.getDatabasePath("SessionData.db")
        file.parentFile!!.mkdirs()
        // Builds the old session_table straight through SQLiteDatabase and sets the file's version
        // to 8, so the DatabaseHelper opened next must upgrade it from there.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(
                "CREATE TABLE session_table (id INTEGER PRIMARY KEY, date TEXT, playhead_position INTEGER, " +
                    "video_length INTEGER, episode_mgid TEXT, series_id TEXT, group_id TEXT, watched INTEGER, " +
                    "type_name TEXT, with_attention INTEGER DEFAULT 1)"
            )
            db.insert("session_table", null, ContentValues().apply {
                put("date", 5L)
                put("playhead_position", 90_000L)
                put("video_length", 600_000L)
                put("episode_mgid", "old")
                put("series_id", "series")
                put("group_id", "")
                put("watched", 0)
                put("type_name", "EPISODE")
            })
            db.version = 8
        }

        // A new repository over a new helper opens the old file.
        val session = DatabaseVideoSessionRepository(DatabaseHelper(context)).getSessionForMgId("old")!!

        assertEquals(90_000L, session.playheadPosition)
        assertFalse(session.isWatched)
    }
}
