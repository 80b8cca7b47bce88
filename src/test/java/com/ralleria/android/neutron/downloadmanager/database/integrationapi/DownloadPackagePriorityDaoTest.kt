/*
 * Checks the download queue's table on an in-memory SQLite database built by Room. Rows saved
 * through the DAO must come back highest priority first, then oldest timestamp, with every column
 * intact, and each removal call must drop exactly the rows it names. QueueDatabase_Impl supplies
 * the table schema, the invalidation tracker and the table clearing that Room needs, and the DAO
 * is built straight on that database. Each test starts from an empty database and closes it
 * afterwards.
 */
package com.ralleria.android.neutron.downloadmanager.database.integrationapi

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The download queue's table on a real (in-memory) SQLite database: the order in which waiting
 * packages are started, and removal.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadPackagePriorityDaoTest {

    /**
     * Main-thread queries are allowed because the tests block on every Rx result on the test
     * thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), QueueDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * QueueDatabase declares no DAO accessor, so the DAO implementation is constructed directly
     * around the database.
     */
    private val dao = DownloadPackagePriorityDao_Impl(database)

    @After
    fun tearDown() {
        // Closing discards the in-memory data, so no rows carry over between tests.
        database.close()
    }

    @Test
    fun waitingPackagesComeHighestPriorityFirstThenOldestAndIntact() {
        // Only one row gets a size map, so the round-trip check below covers a non-empty map
        // column as well as empty ones.
        val sizes = mapOf("https://cdn.example/a.zip" to 1234L)
        dao.save(entity("user-late", DownloadConfig.UserInitialized, 5, sizes)).blockingAwait()
        dao.save(entity("prefetch", DownloadConfig.Prefetch, 1)).blockingAwait()
        dao.save(entity("pav-top", DownloadConfig.PavInitializedTop, 9)).blockingAwait()
        dao.save(entity("user-early", DownloadConfig.UserInitialized, 2)).blockingAwait()

        // Expected order: the PavInitializedTop row comes first despite its timestamp of 9. The
        // two UserInitialized rows follow by timestamp, 2 then 5. The Prefetch row is last
        // although its timestamp of 1 is the lowest. The helper never sets priority, so for this
        // order priority must follow from config and outrank age.
        val queue = dao.getItemsInPriorityOrder().blockingGet()

        assertEquals(listOf("pav-top", "user-early", "user-late", "prefetch"), queue.map { it.id })
        // The list and map fields are TEXT columns in the table, so equality with a freshly built
        // entity shows they convert back unchanged.
        assertEquals(entity("user-late", DownloadConfig.UserInitialized, 5, sizes), queue[2])
    }

    @Test
    fun removedPackagesLeaveTheQueue() {
        // All rows share one config, so timestamps 0 to 3 order them a, b, c, d.
        listOf("a", "b", "c", "d").forEachIndexed { i, id -> dao.save(entity(id, DownloadConfig.UserInitialized, i.toLong())).blockingAwait() }

        dao.removeItemByIds(listOf("a", "c")).blockingAwait()
        dao.removeItemById("d").blockingAwait()
        // "b" is the only id named by neither removal call.
        assertEquals(listOf("b"), dao.getItemsInPriorityOrder().blockingGet().map { it.id })

        dao.removeAll().blockingAwait()
        assertEquals(emptyList<String>(), dao.getItemsInPriorityOrder().blockingGet().map { it.id })
    }

    private fun entity(id: String, config: DownloadConfig, timestamp: Long, sizes: Map<String, Long> = emptyMap()) =
        DownloadPackagePriorityEntity(
            id = id, name = "name $id", urls = listOf("https://cdn.example/a.zip", "https://cdn.example/m.json"),
            directory = "dir-$id", urlsToExpectedSizes = sizes, timestamp = timestamp, config = config
        )
}

/** A database holding only the queue table, with the app database's definition of it. */
abstract class QueueDatabase : RoomDatabase()

/**
 * Room's in-memory builder finds the implementation of QueueDatabase by this name at run time,
 * hence the underscore that the suppression allows.
 */
@Suppress("ClassName")
class QueueDatabase_Impl : QueueDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // The columns must match the app database's definition, since the DAO
                        // implementation reads and writes them by name. priority has no default,
                        // so every insert must supply it.
                        db.execSQL(
                            "CREATE TABLE IF NOT EXISTS `download_package_priority` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                                "`urls` TEXT NOT NULL, `directory` TEXT, `urlsToExpectedSizes` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, " +
                                "`config` TEXT NOT NULL DEFAULT 'UserInitialized', `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                        )
                    }

                    // The in-memory database is created at version 1 and never opened at a higher
                    // one, so no upgrade step is needed.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                })
                .build()
        )

    /**
     * Registers the queue table by name so that Room can track writes to it.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "download_package_priority")

    override fun clearAllTables() {
        // Empties the only table without dropping it.
        openHelper.writableDatabase.execSQL("DELETE FROM `download_package_priority`")
    }
}
