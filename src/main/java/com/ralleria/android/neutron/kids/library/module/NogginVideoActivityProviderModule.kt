/*
 * Builds the per-activity related-video pipeline. A RelatedDataSource feeds a PagedList, which is
 * wrapped as a RelatedPagedList and then turned into a ContinuousPlayingCollection together with
 * the VideoStateDispatcher. Every binding is ActivityScope, so the tray and the playing collection
 * within one activity receive the same list instance. The module also supplies the map from the
 * tray's binding id to RelatedTrayViewModel and attaches that view model to the activity
 * lifecycle.
 */
package com.ralleria.android.neutron.kids.library.module

import androidx.lifecycle.Lifecycle
import com.sybenia.playplex.paging.PagedList
import com.ralleria.android.neutron.commons.NeutronPaginationConfigProvider
import com.ralleria.android.neutron.kids.library.internal.app.video.RelatedDataSource
import com.ralleria.android.neutron.kids.library.internal.player.FeedRelatedPagedList
import com.ralleria.android.neutron.modulesapi.player.InitialVideoItemProvider
import com.ralleria.android.neutron.modulesapi.player.model.VideoItemCreator
import com.ralleria.android.neutron.modulesapi.player.state.VideoStateDispatcher
import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItem
import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItemFactory
import com.ralleria.android.neutron.modulesapi.related.video.RelatedPagedList
import com.ralleria.android.neutron.modulesapi.related.video.RelatedSharedState
import com.ralleria.android.neutron.modulesapi.related.video.RelatedTrayConfig
import com.ralleria.android.neutron.related.video.integrationapi.ContinuousPlayingCollection
import com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedTrayViewModel
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.usecase.GetUniversalItemsFeedUseCase
import dagger.Module
import dagger.Provides
import timber.log.Timber

@Module
class NogginVideoActivityProviderModule {
    /**
     * Providing this map has a side effect: the tray view model is registered as a lifecycle
     * observer when the map is first requested, once per activity scope.
     */
    @Provides
    @ActivityScope
    fun provideViewModels(
        lifecycle: Lifecycle,
        trayViewModel: RelatedTrayViewModel,
        config: RelatedTrayConfig
    ): HashMap<Int, Any> {
        lifecycle.addObserver(trayViewModel)
        // Casting to Any makes hashMapOf infer HashMap<Int, Any>. Without it, the result would be
        // HashMap<Int, RelatedTrayViewModel>, which does not match the invariant return type.
        @Suppress("USELESS_CAST")
        return hashMapOf(
            config.lowerVideoControlsViewModelBinding to trayViewModel as Any
        )
    }

    @Provides
    @ActivityScope
    fun providePagedList(
        sharedStatePublisher: RelatedSharedState.Publisher,
        videoCreator: VideoItemCreator,
        relatedAdapterItemFactory: RelatedAdapterItemFactory,
        useCase: GetUniversalItemsFeedUseCase,
        paginationConfigProvider: NeutronPaginationConfigProvider,
        initialVideoItemProvider: InitialVideoItemProvider,
        repository: StaticEndpointRepository
    ): PagedList<RelatedAdapterItem> {
        // The page size given to PagedList comes from NeutronPaginationConfigProvider, not from
        // the data source.
        val relatedDataSource = RelatedDataSource(
            universalItemsFeedUseCase = useCase,
            sharedStatePublisher = sharedStatePublisher,
            videoCreator = videoCreator,
            relatedAdapterItemFactory = relatedAdapterItemFactory,
            initialVideoItemProvider = initialVideoItemProvider,
            repository = repository
        )

        // Loading errors are only logged.
        return PagedList(
            relatedDataSource,
            paginationConfigProvider.pageSize,
            onError = { Timber.e(it) }
        )
    }

    @Provides
    @ActivityScope
    fun provideRelatedTrayPagedList(pagedList: PagedList<RelatedAdapterItem>): RelatedPagedList {
        return FeedRelatedPagedList(pagedList)
    }

    /**
     * The playing collection is built from the same activity-scoped RelatedPagedList that the tray
     * uses, plus the VideoStateDispatcher.
     */
    @Provides
    @ActivityScope
    fun providePlayingCollection(
        items: RelatedPagedList,
        dispatcher: VideoStateDispatcher
    ): ContinuousPlayingCollection {
        return ContinuousPlayingCollection.loopPlayingCollection(items, dispatcher)
    }
}
