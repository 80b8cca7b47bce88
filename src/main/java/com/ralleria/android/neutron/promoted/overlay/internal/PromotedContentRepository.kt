/*
 * Keeps promoted-content state: a single seen content id in shared preferences, and whether an
 * item is ready to show. Game items are ready only once their download has finished, and the first
 * check of an unknown game registers that download. The public calls return Rx sources that
 * subscribe on the io scheduler, and construction first moves an older stored set into the
 * single-id key.
 */
package com.ralleria.android.neutron.promoted.overlay.internal

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.quadafen.playplex.domain.model.PromotedContent
import com.quadafen.playplex.domain.model.VideoGame
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

private const val KEY_PROMOTED_CONTENT_ID = "storage.promoted_content"
private const val KEY_PROMOTED_CONTENT_ID_LIST_OLD = "storage.promoted_content_id"

class PromotedContentRepository @Inject constructor(
    override val sharedPreferences: SharedPreferences,
    private val pavFilesManager: PavFilesManager
) : SharedPreferencesHolder {

    /**
     * Migration runs in the constructor, so every later read already sees the new key.
     */
    init {
        migrateStorage()
    }

    private fun setSeenPromotedContentId(value: String) =
        sharedPreferences.edit {
            putString(KEY_PROMOTED_CONTENT_ID, value)
        }

    private fun getSeenPromotedContentId(): String = sharedPreferences.getString(KEY_PROMOTED_CONTENT_ID, "")!!

    fun markPromotedContentAsSeen(promotedContent: PromotedContent): Completable =
        Completable.fromAction { setSeenPromotedContentId(promotedContent.item.id) }.subscribeOn(Schedulers.io())

    /**
     * Only the most recently marked id is stored, so after marking A and then B this emits false
     * for A.
     */
    fun hasUserSeenPromotedContent(promotedContent: PromotedContent): Single<Boolean> =
        Single.fromCallable { getSeenPromotedContentId() == promotedContent.item.id }.subscribeOn(Schedulers.io())

    fun isReady(promotedContent: PromotedContent): Single<Boolean> {
        return if (promotedContent.item is VideoGame) {
            registerToBeDownloaded(promotedContent)
        } else {
            true.toSingle()
        }
    }

    /**
     * Emits true only when a download record with the item's id is in the Downloaded state. With
     * no record, it registers a download and emits false, so later checks find that record.
     */
    private fun registerToBeDownloaded(promotedContent: PromotedContent): Single<Boolean> {
        return pavFilesManager.getAllDownloads().map { allDownloads ->
            allDownloads.firstOrNull { it.metadata.id == promotedContent.item.id }?.let { downloadItem ->
                downloadItem.state is DownloadState.Downloaded
            } ?: run {
                registerDownload(promotedContent.item as VideoGame)
                false
            }
        }
    }

    private fun registerDownload(videoGame: VideoGame) {
        pavFilesManager.registerDownload(videoGame, DownloadConfig.PromotedContent)
    }

    private fun migrateStorage() {
        // A null or empty old set is left alone. Otherwise the last element in the set's iteration
        // order becomes the seen id, and the old key is removed in a separate edit.
        sharedPreferences.getStringSet(KEY_PROMOTED_CONTENT_ID_LIST_OLD, null)?.takeIf { it.isNotEmpty() }?.run {
            setSeenPromotedContentId(last())

            sharedPreferences.edit {
                remove(KEY_PROMOTED_CONTENT_ID_LIST_OLD)
            }
        }
    }
}
