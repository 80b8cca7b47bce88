/*
 * Declares an abstract data-access class over a RoomDatabase whose queries return RxJava types.
 * Its one concrete method, save, puts the protected downgrade step and the protected insert step
 * into a single transaction.
 */
package com.ralleria.android.neutron.pav.db.integrationapi

import androidx.room.RoomDatabase
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The database field is used only by save, to open the transaction.
 */
abstract class DownloadItemsMetadataDao(private val database: RoomDatabase) {

    abstract fun getById(id: String): Maybe<DownloadItemMetadataEntity>

    abstract fun getByIds(ids: List<String>): Single<List<DownloadItemMetadataEntity>>

    abstract fun getIdsByUrlKey(urlKey: String): Single<List<String>>

    protected abstract fun insert(item: DownloadItemMetadataEntity)

    abstract fun markForDelete(ids: List<String>): Completable

    abstract fun getMarkedForDelete(): Single<List<DownloadItemMetadataEntity>>

    abstract fun deleteById(id: String): Int

    protected abstract fun downgradePreviousTopPavPrioritiesToNormal()

    /**
     * Inserts the item in a transaction. When the item has [DownloadConfig.PavInitializedTop],
     * the previous top priorities are downgraded before the insertion.
     */
    fun save(item: DownloadItemMetadataEntity): Completable {
        // Nothing runs until the Completable is subscribed, and an exception thrown inside the
        // action is delivered as onError.
        return Completable.fromAction {
            // If insert throws, Room rolls back the transaction, so a downgrade is never kept
            // without the new row.
            database.runInTransaction(Runnable {
                if (item.downloadConfig == DownloadConfig.PavInitializedTop) {
                    // This runs before insert, so the new row does not exist yet while earlier top
                    // priorities are downgraded.
                    downgradePreviousTopPavPrioritiesToNormal()
                }
                insert(item)
            })
        }
    }
}
