/*
 * Turns each content block item into two matching pieces: a layout resource with its binding
 * variable, and the view model bound into it. Tiles are split by their core model type through
 * CoreModelResult.whenAny, download rows and editorial rows map directly, and editorial rows also
 * get their own paged data source. A caller needs both mapping methods for the same item, and the
 * two handler lists must stay in the same order so each layout gets the view model it expects.
 */
package com.ralleria.android.neutron.contentblocks.tiles

import com.sybenia.playplex.paging.PagedList
import com.ralleria.android.neutron.contentblocks.BR
import com.ralleria.android.neutron.contentblocks.R
import com.ralleria.android.neutron.contentblocks.entity.BlockItem
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockItemViewModel
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowViewModel
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.EditorialRowViewModel
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.usecase.GetUniversalItemsFeedUseCase
import com.quadafen.playplex.domain.usecases.module.CoreModelsDataSource
import com.quadafen.playplex.main.model.CoreModelResult
import javax.inject.Inject
import timber.log.Timber

private const val EDITORIAL_ROW_PAGE_SIZE = 6
private const val EDITORIAL_ROW_PREFETCH_DISTANCE = 2

class CoreModelItemViewMapper @Inject constructor(
    private val tileViewModelFactory: TileViewModelFactory,
    private val downloadRowViewModelFactory: DownloadRowViewModel.Factory,
    private val editorialRowViewModelFactory: EditorialRowViewModel.Factory,
    private val staticEndpointRepository: StaticEndpointRepository,
) {

    // Handlers in order: series, live TV, episode, clip, game, video game, animation button, empty, otherwise
    fun mapToLayoutIds(item: BlockItem): Mapping = when (item) {
        is BlockItem.Tile -> item.model.getResult(
            CoreModelResult.whenAny(
                { Mapping(R.layout.contentblocks_container_container_tile, BR.viewModel) },
                {
                    // Live TV is logged and drawn as an empty tile rather than failing.
                    // mapToViewModel gives it the view model overload that takes no model.
                    Timber.e("LiveTVItem (id=${it.id}) is not supported in content blocks.")
                    Mapping(R.layout.contentblocks_container_empty_tile, BR.viewModel)
                },
                { Mapping(R.layout.contentblocks_container_video_tile, BR.viewModel) },
                { Mapping(R.layout.contentblocks_container_video_tile, BR.viewModel) },
                { Mapping(R.layout.contentblocks_container_game_tile, BR.viewModel) },
                { Mapping(R.layout.contentblocks_container_video_game_tile, BR.viewModel) },
                { Mapping(R.layout.contentblocks_container_animation_button, BR.viewModel) },
                { Mapping(R.layout.contentblocks_container_empty_tile, BR.viewModel) },
                {
                    // The fallback branch logs an error and shows an empty tile, so an unknown
                    // model type never breaks the list.
                    Timber.e("Unsupported content items appeared in content blocks.")
                    Mapping(R.layout.contentblocks_container_empty_tile, BR.viewModel)
                }
            )
        )
        is BlockItem.DownloadRow -> Mapping(R.layout.contentblocks_container_download_row, BR.viewModel)
        is BlockItem.EditorialRow -> Mapping(R.layout.contentblocks_container_editorial_row, BR.viewModel)
    }

    /**
     * The contentDescriptionForDebug and isDescriptionVisible values are passed unchanged to every
     * tile factory call. Live TV, empty and unsupported tiles use the overload that takes no
     * model, matching their empty-tile layouts above.
     */
    fun mapToViewModel(
        item: BlockItem,
        contentDescriptionForDebug: String,
        isDescriptionVisible: Boolean,
    ): ContentBlockItemViewModel = when (item) {

        is BlockItem.Tile -> item.model.getResult(
            CoreModelResult.whenAny(
                { tileViewModelFactory.create(it, contentDescriptionForDebug, isDescriptionVisible) },
                { tileViewModelFactory.create(contentDescriptionForDebug, isDescriptionVisible) },
                { tileViewModelFactory.create(it, contentDescriptionForDebug, isDescriptionVisible) },
                { tileViewModelFactory.create(it, contentDescriptionForDebug, isDescriptionVisible) },
                { tileViewModelFactory.create(it, contentDescriptionForDebug, isDescriptionVisible) },
                { tileViewModelFactory.create(it, contentDescriptionForDebug, isDescriptionVisible) },
                { tileViewModelFactory.create(it, contentDescriptionForDebug, isDescriptionVisible) },
                { tileViewModelFactory.create(contentDescriptionForDebug, isDescriptionVisible) },
                { tileViewModelFactory.create(contentDescriptionForDebug, isDescriptionVisible) }
            )
        )
        is BlockItem.DownloadRow -> downloadRowViewModelFactory.create(item.showOnlyType)
        is BlockItem.EditorialRow -> {
            // Every call builds a new PagedList and data source, so mapping the same editorial row
            // twice gives two feeds that page on their own. Pages hold EDITORIAL_ROW_PAGE_SIZE
            // items.
            editorialRowViewModelFactory.create(
                item.title,
                PagedList(
                    CoreModelsDataSource(
                        item.dataSource,
                        GetUniversalItemsFeedUseCase(),
                        staticEndpointRepository
                    ),
                    EDITORIAL_ROW_PAGE_SIZE,
                    2,
                    intArrayOf(1)
                )
            )
        }
    }

    /**
     * Pairs an item layout with the data-binding variable id (here always BR.viewModel) that the
     * view model is bound to.
     */
    data class Mapping(
        val layoutResId: Int,
        val bindingId: Int,
    )
}
