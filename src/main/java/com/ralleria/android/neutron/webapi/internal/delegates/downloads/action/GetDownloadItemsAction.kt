/*
 * Loads all downloads, keeps the user-visible ones in active or finished states, maps them to web
 * items and passes the JSON to a JavaScript callback on the main thread. The state filter must run
 * before toWebItem, which throws for any state outside downloadingStates and Downloaded.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.downloads.action

import com.squareup.moshi.Types
import com.sybenia.shared.rx.subscribeBy
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadItem
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.modulesapi.pav.UserVisibleDownloadsProvider
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.reflect.KClass

@WebApiScope
class GetDownloadItemsAction @Inject constructor(
    private val jsExecutor: JsExecutor,
    private val entityFlattenerFactory: EntityFlattener.Factory,
    private val pavFilesManager: PavFilesManager,
    private val userVisibleDownloadsProvider: UserVisibleDownloadsProvider
) {
    /**
     * Built once, on first serialisation. The parameterized type keeps the element type that
     * List::class.java alone would lose.
     */
    private val entityFlattener: EntityFlattener<List<WebApiDownloadItem>> by lazy {
        val type = Types.newParameterizedType(List::class.java, WebApiDownloadItem::class.java)
        entityFlattenerFactory.create(type)
    }

    /**
     * A state in none of ignoredStates, downloadingStates or Downloaded passes this filter and
     * then makes toWebItem throw.
     */
    private val ignoredStates = setOf<KClass<out DownloadState>>(
        DownloadState.Error::class,
        DownloadState.Deleting::class,
        DownloadState.Deleted::class,
        DownloadState.Unknown::class
    )

    private val downloadingStates = setOf(
        DownloadState.Queued::class,
        DownloadState.Downloading::class,
        DownloadState.Paused::class,
        DownloadState.WaitingForNetwork::class
    )

    fun execute(callbackName: String): Disposable {

        val downloadItemsUseCase = pavFilesManager.getAllDownloads(
            PavFilesManager.DownloadItemSearchCriteria.INCLUDE_INCOMPLETE_DATA,
            true
        )

        // Each emission yields one callback. Filtering and JSON conversion happen before
        // observeOn, so only the JavaScript call runs on the main thread.
        return downloadItemsUseCase
            .map { userVisibleDownloadsProvider.visibleDownloadItemsOnly(it) }
            .map { withoutIgnoredStates(it) }
            .map { toJson(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { json -> jsExecutor.executeJsFunction(callbackName, *arrayOf(json)) }
    }

    /**
     * Matches the exact runtime class, so a subclass of an ignored state is kept.
     */
    private fun withoutIgnoredStates(downloadItems: List<DownloadItem>) =
        downloadItems
            .filterNot { ignoredStates.contains(it.state::class) }

    private fun toJson(downloadItems: List<DownloadItem>) =
        downloadItems.map { toWebItem(it) }
            .let { entityFlattener.toString(it) }

    private fun toWebItem(item: DownloadItem): WebApiDownloadItem =
        with(item) {
            // For example, a Paused item becomes DOWNLOADING and a Downloaded item becomes
            // DOWNLOADED. An entity type other than PAV or EBOOK makes toItemType throw.
            WebApiDownloadItem(
                id = state.id,
                type = metadata.entityType.toItemType(),
                status =
                when (state::class) {
                    in downloadingStates -> DownloadStatus.DOWNLOADING
                    DownloadState.Downloaded::class -> DownloadStatus.DOWNLOADED
                    else -> throw IllegalStateException("State $state should be filtered out")
                },
                imageUrl = metadata.imageUrlRatio1To1,
                totalSizeInBytes = state.bytesTotalSize,
                seriesName = metadata.parentTitle,
                episodeName = metadata.shortTitle
            )
        }
}
