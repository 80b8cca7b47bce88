/*
 * Supplies paginated related-video content for the player's initial video and turns each loaded
 * model into an adapter item. A page request carries its size and number, together with the
 * initial video's related-items link, to the feed use case. The models that come back are mapped
 * through toAdapterItem, and emptyAt builds a placeholder from CoreModel.EMPTY.
 */
package com.ralleria.android.neutron.kids.library.internal.app.video

import com.ralleria.android.neutron.commons.SimpleDataSource
import com.ralleria.android.neutron.modulesapi.player.InitialVideoItemProvider
import com.ralleria.android.neutron.modulesapi.player.model.VideoItemCreator
import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItem
import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItemFactory
import com.ralleria.android.neutron.modulesapi.related.video.RelatedSharedState
import com.ralleria.android.neutron.modulesapi.related.video.model.toRelatedItem
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.PaginatedData
import com.quadafen.playplex.domain.model.UniversalItemsFeed
import com.quadafen.playplex.domain.usecase.GetUniversalItemsFeedUseCase
import com.quadafen.playplex.domain.usecase.Param
import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.Maybe
import timber.log.Timber

class RelatedDataSource(
    private val universalItemsFeedUseCase: GetUniversalItemsFeedUseCase,
    private val sharedStatePublisher: RelatedSharedState.Publisher,
    private val videoCreator: VideoItemCreator,
    private val relatedAdapterItemFactory: RelatedAdapterItemFactory,
    private val initialVideoItemProvider: InitialVideoItemProvider,
    private val repository: StaticEndpointRepository
) : SimpleDataSource<CoreModel, RelatedAdapterItem>() {

    /**
     * Waits for the initial video item, then asks the feed use case for one page of that item's
     * related-items link; if the item has no such link, the result completes empty rather than
     * with an error.
     */
    override fun getDataWithPagination(pageSize: Int, pageNumber: Int): Maybe<out PaginatedData<CoreModel>> =
        initialVideoItemProvider.getInitialVideoItem().flatMapMaybe { videoItem ->
            videoItem.relatedItemsUrl?.let { url ->
                universalItemsFeedUseCase.execute(repository, Param(url, pageSize, pageNumber)).toMaybe()
            } ?: run {
                Timber.e("Given link is null")
                Maybe.empty<UniversalItemsFeed>()
            }
        }

    /**
     * Every item gets the same shared-state publisher, and the index plays no part in the mapping.
     */
    override fun CoreModel.toAdapterItem(index: Int): RelatedAdapterItem =
        relatedAdapterItemFactory.create(toRelatedItem(videoCreator), sharedStatePublisher)

    /**
     * Placeholders go through the same factory path as real items.
     */
    override fun emptyAt(index: Int): RelatedAdapterItem =
        CoreModel.EMPTY.toAdapterItem(index)
}
