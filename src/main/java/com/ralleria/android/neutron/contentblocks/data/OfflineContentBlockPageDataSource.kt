/*
 * Supplies a single page of offline content blocks built from finished downloads. The download
 * list is filtered and cached, so dataCount and loadPage share one result from a single fetch.
 * dataCount reports one page when any finished download exists and zero otherwise. loadPage maps
 * each finished download to an offline video game and wraps them all in one six-item regular grid
 * page.
 */
package com.ralleria.android.neutron.contentblocks.data

import com.sybenia.playplex.paging.PagedList
import com.ralleria.android.neutron.contentblocks.entity.ContentBlockPage
import com.ralleria.android.neutron.contentblocks.entity.toBlockItems
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadItem
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.quadafen.playplex.domain.model.LayoutType
import com.quadafen.playplex.domain.model.TemplateType
import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.playplex.main.model.CoreModel

import io.reactivex.Maybe
import io.reactivex.Observable

import javax.inject.Inject

import timber.log.Timber

/**
 * Page counts for dataCount: no page, or one page holding every finished download.
 */
private const val EMPTY_LIST_SIZE = 0

private const val NON_EMPTY_LIST_SIZE = 1

/**
* Business logic here:
* 1) on init we make request to download manager to get list of downloads
* 2) only completed downloads are kept and mapped to video games
* */
class OfflineContentBlockPageDataSource @Inject constructor(
    private val downloadItemMapper: DownloadItemMapper,
    pavFilesManager: PavFilesManager
) : PagedList.DataSource<ContentBlockPage> {

    /**
     * Keeps only downloads in the Downloaded state; cache() runs the fetch on the first
     * subscription and replays that same list, or error, to every later subscriber.
     */
    private val downloadedItems = pavFilesManager.getAllDownloads()
        .map { downloads -> downloads.filter { it.state is DownloadState.Downloaded } }.cache()

    override val dataCount: Observable<Int> = downloadedItems
        .map { if (it.isNotEmpty()) NON_EMPTY_LIST_SIZE else EMPTY_LIST_SIZE }.toObservable()

    /**
     * Same empty page for every index.
     */
    override fun emptyAt(index: Int): ContentBlockPage = ContentBlockPage.EMPTY

    override fun loadPage(pageBuilder: PagedList.DataSource.Page.Builder<ContentBlockPage>): Maybe<PagedList.DataSource.Page<ContentBlockPage>> {
        // Still builds a page when there are no finished downloads, just with no items; errors are
        // logged and then passed on.
        return downloadedItems.map { items -> items.map { it.toVideoGame() } }
            .map { it.toContentBlockPage() }
            .toMaybe()
            .doOnError { e -> Timber.e("Error on getting list of downloads $e") }
            .map { pageBuilder.build(listOf(it)) }
    }

    private fun DownloadItem.toVideoGame(): VideoGame = downloadItemMapper.mapToOfflineVideoGame(this)

    private fun List<CoreModel>.toContentBlockPage() = ContentBlockPage(
        items = toBlockItems(),
        layoutTypes = listOf(LayoutType.SIX_ITEMS),
        templateType = TemplateType.REGULAR_GRID
    )
}
