/*
 * Chooses the page source for the content-blocks container. An offline container gets a source
 * built from downloaded items through the files manager and the download item mapper. Otherwise it
 * gets the online source, which loads pages through the use case and places the downloads row
 * according to a downloads row config.
 */
package com.ralleria.android.neutron.contentblocks.data

import com.sybenia.playplex.paging.PagedList
import com.ralleria.android.neutron.contentblocks.entity.ContentBlockPage
import com.ralleria.android.neutron.contentblocks.usecase.GetContentBlockPageUseCase
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import javax.inject.Inject

internal class ContentBlocksContainerDataSourceFactory @Inject constructor(
    private val getContentBlockPageUseCase: GetContentBlockPageUseCase,
    private val pavFilesManager: PavFilesManager,
    private val downloadItemMapper: DownloadItemMapper,
    private val initialContainerConfig: InitialContainerConfig,
    private val downloadRowInitialConfigFactory: DownloadRowInitialConfigFactory
) {
    fun create(): PagedList.DataSource<ContentBlockPage> {
        return if (initialContainerConfig.isOffline) {
            OfflineContentBlockPageDataSource(
                downloadItemMapper,
                pavFilesManager
            )
        } else {
            ContentBlocksContainerDataSource(
                getContentBlockPageUseCase,
                downloadRowInitialConfigFactory.create()
            )
        }
    }
}
