/*
 * Pages content blocks and can insert a downloads row into one of the first two list pages. When
 * the row is enabled, list pages 1 and 2 share fetched page 1 and the downloads row, and every
 * later list page fetches the page one number lower. Any load error becomes an empty page. Each
 * loaded page publishes its expected page count before it is wrapped into a single-item page.
 */
package com.ralleria.android.neutron.contentblocks.data

import com.sybenia.playplex.paging.BaseDataSource
import com.sybenia.playplex.paging.PagedList.DataSource.Page
import com.ralleria.android.neutron.contentblocks.entity.ContentBlockPage
import com.ralleria.android.neutron.contentblocks.usecase.GetContentBlockPageUseCase
import com.quadafen.playplex.domain.model.TemplateType
import io.reactivex.Maybe
import io.reactivex.rxkotlin.toMaybe

internal class ContentBlocksContainerDataSource(
    private val getContentBlockPageUseCase: GetContentBlockPageUseCase,
    downloadRowInitialConfig: DownloadRowInitialConfig
) : BaseDataSource<ContentBlockPage>() {
    override fun emptyAt(index: Int): ContentBlockPage {
        return ContentBlockPage.EMPTY
    }

    private val downloadRowDisabled =
        downloadRowInitialConfig.mode == DownloadsRowMode.DISABLED
    private fun isFirstPageFeatured(): Maybe<Boolean> =
        getContentBlockPageUseCase.execute(1).map {
            it.templateType == TemplateType.FEATURED_GRID
        }.cache()

    override fun loadPage(pageBuilder: Page.Builder<ContentBlockPage>): Maybe<Page<ContentBlockPage>> {
        val pageNumber = pageBuilder.pageNumber
        val result = when {
            downloadRowDisabled -> getContentBlockPageUseCase.execute(pageNumber)

            pageNumber in listOf(1, 2) -> {
                isFirstPageFeatured().flatMap {
                    if (it.isNotDownloadsRow(pageNumber)) {
                        getContentBlockPageUseCase.execute(1)
                    } else {
                        createDownloadsRowBlockPage().toMaybe()
                    }
                }
            }
            // pageNumber != 1 && pageNumber != 2
            else -> getContentBlockPageUseCase.execute(pageNumber - 1)
        }
        return result.onErrorReturnItem(ContentBlockPage.EMPTY)
            .doAfterSuccess { page ->
                publishDataCount(page.expectedPagesCount)
            }
            .map {
                pageBuilder.build(listOf(it))
            }
    }

    /**
     * If page 1 is featured, list page 1 fetches it and page 2 is the downloads row; if not, page
     * 1 is the downloads row and page 2 fetches page 1.
     */
    private fun Boolean.isNotDownloadsRow(pageNumber: Int): Boolean =
        pageNumber > 2 || this == (pageNumber == 1)

    private fun createDownloadsRowBlockPage() =
        ContentBlockPage.createDownloadsRow(downloadRowInitialConfig.showOnlyType)

    private val downloadRowInitialConfig: DownloadRowInitialConfig = downloadRowInitialConfig
}
