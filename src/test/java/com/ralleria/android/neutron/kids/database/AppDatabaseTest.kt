/*
 * Builds a fresh in-memory Room database for each test instance and uses its DAOs through their
 * blocking Rx calls. The first test stores animation buttons, replaces one by id, reads by ids,
 * then removes them. The second links two play-along items to common libraries. Deleting one item
 * must leave exactly the library that only it needed as an orphan.
 */
package com.ralleria.android.neutron.kids.database

import androidx.room.Room
import com.ralleria.android.neutron.animationbuttons.db.AnimationButtonEntity
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDependencyEntity
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryEntity
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryEntity
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemMetadataEntity
import com.quadafen.playplex.domain.model.EntityType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app database opens with its schema and keeps the animation buttons the app downloaded:
 * stored by id (a second store of an id replaces it), found by ids, removed by ids.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own empty database. Main-thread
     * queries are allowed because every call here blocks the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val buttons = database.animationButtonDao()

    @After
    fun tearDown() = database.close()

    @Test
    fun animationButtonsAreKeptByIdAndRemovedByIds() {
        buttons.insert(AnimationButtonEntity("a", "Dance", "file:///a.png")).blockingAwait()
        buttons.insert(AnimationButtonEntity("b", "Jump", "file:///b.png")).blockingAwait()
        // Same id as the first insert, so this row replaces "Dance"; the count stays at two.
        buttons.insert(AnimationButtonEntity("a", "Dance again", "file:///a2.png")).blockingAwait()

        // The unknown id is skipped, and "a" comes back with its replaced values.
        assertEquals(
            listOf(AnimationButtonEntity("a", "Dance again", "file:///a2.png")),
            buttons.getByIds(listOf("a", "missing")).blockingGet()
        )
        // Compared as a set of ids because this query promises no order.
        assertEquals(setOf("a", "b"), buttons.getAllInRandomOrder().blockingGet().map { it.id }.toSet())
        assertTrue(buttons.containsId("b").blockingGet())

        // Removal takes ids in any order.
        buttons.removeByIds(listOf("b", "a")).blockingAwait()

        assertFalse(buttons.containsId("b").blockingGet())
        assertEquals(emptyList<AnimationButtonEntity>(), buttons.getAll().blockingGet())
        // An empty id list gives an empty result rather than an error.
        assertEquals(emptyList<AnimationButtonEntity>(), buttons.getByIds(emptyList()).blockingGet())
    }

    @Test
    fun aCommonLibraryIsOrphanedOnceNoKeptPlayAlongNeedsIt() {
        val metadata = database.downloadItemsMetadataDao()
        val dependencies = database.downloadCommonLibraryDependenciesDao()
        // Each item gets both a metadata row and a download history row.
        listOf("pav-a", "pav-b").forEach { id ->
            metadata.save(DownloadItemMetadataEntity(id, EntityType.PAV, "", "", id, id, "mgid:$id", "", null, "")).blockingAwait()
            database.downloadHistoryDao().save(DownloadHistoryEntity(id, 1)).blockingAwait()
        }
        listOf("onlyA", "shared").forEach { database.downloadCommonLibraryDao().save(DownloadCommonLibraryEntity(it, "1")).blockingAwait() }
        // onlyA is needed by pav-a alone; shared is needed by both items.
        listOf("pav-a" to "onlyA", "pav-a" to "shared", "pav-b" to "shared").forEach { (pav, cal) ->
            dependencies.saveDependency(DownloadCommonLibraryDependencyEntity(pav, cal)).blockingAwait()
        }
        // Both items are still kept, so no library is orphaned.
        assertEquals(emptyList<String>(), dependencies.getNamesOfOrphanedCals().blockingGet())

        // pav-a is deleted: its row goes, and its dependencies with it (its download history stays)
        metadata.deleteById("pav-a")

        // shared is still needed by pav-b, so only onlyA is listed.
        assertEquals(listOf("onlyA"), dependencies.getNamesOfOrphanedCals().blockingGet())
    }
}
