/*
 * Exposes the ids of entities the user deleted, read from DownloadHistoryDao, as the download
 * blacklist.
 */
package com.ralleria.android.neutron.pav.internal.repository

import com.ralleria.android.neutron.modulesapi.pav.DownloadHistoryRepository
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DownloadHistoryRepositoryImpl @Inject constructor(
    private val downloadHistoryDao: DownloadHistoryDao
) : DownloadHistoryRepository {

    /**
     * The query is subscribed on the io scheduler, so callers may subscribe from the main thread.
     */
    override fun getBlacklistedIds(): Single<List<String>> =
        downloadHistoryDao
            .getEntityIdsDeletedByUser()
            .subscribeOn(Schedulers.io())
}
