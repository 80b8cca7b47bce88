/*
 * Checks a hand-off race in DownloadScheduler. The package holding the download slot ends at the
 * moment a second package is announced as waiting, before that package listens for its turn, and
 * the waiting package must still be released. The priority table is an in-memory list with the
 * same ordering and replace-by-id behaviour as the real table.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import com.ralleria.android.neutron.downloadmanager.database.integrationapi.DownloadPackagePriorityDao
import com.ralleria.android.neutron.downloadmanager.database.integrationapi.DownloadPackagePriorityEntity
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

class DownloadSchedulerTest {

    /** The priority table, in memory. */
    private val dao = object : DownloadPackagePriorityDao {
        // A copy-on-write list, because scheduler work may reach it from other threads while it is
        // being read.
        val rows = java.util.concurrent.CopyOnWriteArrayList<DownloadPackagePriorityEntity>()
        // Saving first removes any row with the same id, so a resave replaces the row instead of
        // duplicating it.
        override fun save(entity: DownloadPackagePriorityEntity) = Completable.fromAction { rows.removeAll { it.id == entity.id }; rows += entity }
        override fun getItemsInPriorityOrder() = Single.fromCallable { rows.sortedWith(compareByDescending<DownloadPackagePriorityEntity> { it.priority }.thenBy { it.timestamp }) }
        override fun removeItemById(id: String) = Completable.fromAction { rows.removeAll { it.id == id } }
        override fun removeItemByIds(ids: List<String>) = Completable.fromAction { rows.removeAll { it.id in ids } }
        override fun removeAll() = Completable.fromAction { rows.clear() }
    }

    private fun pkg(id: String) = DownloadPackage(id, DownloadConfig.AnimationButton, id, listOf("http://127.0.0.1/$id.zip"))

    @Test
    fun aWaitingPackageThatThePreviousOneHandsTheSlotToWhileItIsBeingQueuedStillStarts() {
        // A fresh scheduler has its slot free, so "a" is released at once.
        val scheduler = DownloadScheduler(dao)
        assertEquals("a", scheduler.waitInQueue(pkg("a")).blockingGet().id)

        // "a" ends (e.g. it fails at once) on another thread just as "b" is announced as waiting, before
        // "b" listens for its turn: the slot passes to "b", the head of the queue
        scheduler.onNewWaitingPackageUpdate().subscribe {
            // blockingAwait finishes the state update inside the announcement callback, so the
            // slot is freed before "b" starts waiting.
            scheduler.onDownloadStateUpdate(DownloadState.Error("a", 0, 0, "")).blockingAwait()
        }

        val b = scheduler.waitInQueue(pkg("b")).test()
        // A false result here means "b" never got its turn within 5 seconds.
        assertEquals(true, b.await(5, TimeUnit.SECONDS))
        b.assertValue { it.id == "b" }
    }
}
