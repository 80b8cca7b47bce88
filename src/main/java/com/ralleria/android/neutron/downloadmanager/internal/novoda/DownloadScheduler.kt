/*
 * Lets only one download package run at a time. waitInQueue saves each package to the priority DAO
 * with the current time, then either takes the single current slot and emits at once, or announces
 * the package as waiting and holds until it becomes current. When onDownloadStateUpdate reports
 * Downloaded, Error or Deleted, the package's row is removed. If that package held the slot, the
 * first remaining package in priority order is made current and published. The slot,
 * currentDownload, is the state these paths share.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import com.ralleria.android.auth.internal.base.extensions.firstMatching
import com.ralleria.android.neutron.downloadmanager.database.integrationapi.DownloadPackagePriorityDao
import com.ralleria.android.neutron.downloadmanager.internal.novoda.extension.toDownloadPackagePriorityEntity
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadScheduler @Inject constructor(
    private val downloadPackagePriorityDao: DownloadPackagePriorityDao
) {

    /**
     * Emits each package that had to wait because the slot was taken; callers see it read-only
     * through onNewWaitingPackageUpdate().
     */
    private val onNewWaitingPackageUpdate: PublishSubject<DownloadPackage> =
        PublishSubject.create()
    /**
     * Emits each package that next() promotes to the slot; callers blocked in wait() filter these
     * emissions by id.
     */
    private val onCurrentDownloadUpdate: PublishSubject<DownloadPackage> = PublishSubject.create()
    /**
     * The single slot: null means nothing is downloading, and the next waitInQueue caller takes
     * it.
     */
    private var currentDownload: DownloadPackage? = null

    fun waitInQueue(downloadPackage: DownloadPackage): Single<DownloadPackage> {
        return addToQueue(downloadPackage)
            .flatMap {
                // The check and the claim happen under one lock, so two callers arriving together
                // cannot both see an empty slot and both take it.
                val takesSlot = synchronized(this) {
                    (currentDownload == null).also { free -> if (free) currentDownload = it }
                }
                if (takesSlot) {
                    it.toSingle()
                } else {
                    wait(downloadPackage)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the saved packages first and only then clears the whole table, so the returned list
     * holds everything that was queued.
     */
    fun restartQueue(): Single<List<DownloadPackage>> = getItems()
        .flatMap { list ->
            removeAllFromQueue()
                .toSingleDefault(list)
        }

    fun onNewWaitingPackageUpdate(): Observable<DownloadPackage> {
        return onNewWaitingPackageUpdate.hide()
    }

    /**
     * The current download stays a row in the table until a terminal state removes it, so it is
     * filtered out here by id.
     */
    fun getWaitingDownloadPackages(): Single<List<DownloadPackage>> {
        return getItems()
            .map { list ->
                list.filter { it.id != currentDownload?.id }
            }
    }

    fun removeFromQueue(ids: List<String>): Completable {
        return downloadPackagePriorityDao.removeItemByIds(ids)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Only these terminal states free the slot; every other state completes without touching the
     * queue.
     */
    fun onDownloadStateUpdate(state: DownloadState): Completable {
        return when (state) {
            is DownloadState.Downloaded,
            is DownloadState.Error,
            is DownloadState.Deleted -> removeAndMoveToNext(state.id)
            else -> Completable.complete()
        }
    }

    private fun wait(downloadPackage: DownloadPackage): Single<DownloadPackage> {
        onNewWaitingPackageUpdate.onNext(downloadPackage)
        // PublishSubject keeps no history: next() may already have made this package current
        // before the subject is listened to, so the current download is read once listening.
        return onCurrentDownloadUpdate
            .mergeWith(Maybe.fromCallable<DownloadPackage> { currentDownload })
            .firstMatching { it.id == downloadPackage.id }
    }

    private fun removeAllFromQueue(): Completable {
        return downloadPackagePriorityDao.removeAll()
            .subscribeOn(Schedulers.io())
    }

    private fun addToQueue(downloadPackage: DownloadPackage): Single<DownloadPackage> {
        return downloadPackagePriorityDao.save(
            downloadPackage.toDownloadPackagePriorityEntity(System.currentTimeMillis())
        )
            .toSingleDefault(downloadPackage)
    }

    /**
     * getNextDownload(id) runs when this chain is built, not after the removal, so the slot is
     * cleared at once. The query inside next() runs only on subscription, after removeItemById
     * finishes, so the removed package cannot come back as next.
     */
    private fun removeAndMoveToNext(id: String): Completable =
        downloadPackagePriorityDao.removeItemById(id)
            .andThen(
                getNextDownload(id)
            )
            .subscribeOn(Schedulers.io())

    private fun getNextDownload(id: String): Completable {
        return if (currentDownload?.id == id) {
            currentDownload = null
            run { next() }
        } else Completable.complete()
    }

    private fun getItems(): Single<List<DownloadPackage>> =
        downloadPackagePriorityDao.getItemsInPriorityOrder()
            .map { list ->
                list.map { it.toDownloadPackage() }
            }
            .subscribeOn(Schedulers.io())

    /**
     * Promotes the head of the priority-ordered list. For example, if rows B and C remain, B
     * becomes current and is published, which wakes its waiter. On an empty table nothing is
     * published and the slot stays null for a later waitInQueue to claim.
     */
    private fun next(): Completable {
        return getItems()
            .doOnSuccess {
                it.firstOrNull()?.let { download ->
                    currentDownload = download
                    onCurrentDownloadUpdate.onNext(download)
                }
            }
            .ignoreElement()
    }
}
