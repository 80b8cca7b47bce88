/*
 * Records the start of a video game download. The stored history entity, or a blank one with a
 * zero counter, has its attempt counter raised by one. The reporter is then told the new count and
 * the entity is saved back, with the work subscribed on the io scheduler.
 */
package com.ralleria.android.neutron.pav.refactoring

import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryEntity
import com.ralleria.android.neutron.pav.internal.reporting.VideoGameDownloadReporter
import com.quadafen.playplex.domain.model.VideoGame

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PavDownloadStartReporter @Inject constructor(
    private val videoGameDownloadReporter: VideoGameDownloadReporter,
    private val downloadHistoryDao: DownloadHistoryDao
) {

    fun report(metaData: VideoGame): Completable =
        getEntity(metaData.id)
            .map { withIncreasedCounter(it) }
            .flatMapCompletable { withIncreasedCounter ->
                videoGameDownloadReporter.onDownloadStart(
                    metaData,
                    withIncreasedCounter.downloadAttemptCounter
                )
                downloadHistoryDao.save(withIncreasedCounter)
            }
            .subscribeOn(Schedulers.io())

    private fun getEntity(id: String): Single<DownloadHistoryEntity> {
        // An empty Maybe falls back to the blank entity, so a first download reports and saves a
        // counter of 1, while a stored counter of 3 becomes 4.
        return downloadHistoryDao.getEntity(id).toSingle(blankHistoryEntity(id))
    }

    private fun blankHistoryEntity(id: String) = DownloadHistoryEntity(
        id = id,
        downloadAttemptCounter = 0
    )

    private fun withIncreasedCounter(entity: DownloadHistoryEntity) =
        entity.copy(downloadAttemptCounter = entity.downloadAttemptCounter + 1)
}
