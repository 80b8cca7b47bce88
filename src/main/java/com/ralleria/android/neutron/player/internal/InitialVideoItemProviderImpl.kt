/*
 * Picks the first video the player shows from the activity argument. A ready item is wrapped as it
 * is, a series item is resolved to its first episode through the use case, and a collection
 * converts its first core model. The choice is made once, when the provider is built, so every
 * call to getInitialVideoItem returns the same Single.
 */
package com.ralleria.android.neutron.player.internal

import com.sybenia.shared.rx.share
import com.ralleria.android.neutron.modulesapi.player.GetFirstEpisodeForSeriesUseCase
import com.ralleria.android.neutron.modulesapi.player.InitialVideoItemProvider
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.player.VideoActivity
import com.quadafen.playplex.dagger.scope.ActivityScope

import io.reactivex.Single

import javax.inject.Inject

@ActivityScope
internal class InitialVideoItemProviderImpl @Inject constructor(
    argument: VideoActivity.Argument,
    private val videoItemConverter: VideoItemConverter,
    private val getFirstEpisodeForSeriesUseCase: GetFirstEpisodeForSeriesUseCase
) : InitialVideoItemProvider {

    /**
     * The branch is chosen during construction. An empty collection makes first() throw
     * NoSuchElementException while the provider is being created, not when someone subscribes.
     */
    private val initialVideoItem: Single<VideoItem> =
        when (argument) {
            is VideoActivity.Argument.VideoItemArgument -> Single.just(argument.videoItem)
            is VideoActivity.Argument.SeriesItemArgument -> getVideoItemForFirstEpisode(argument).share()
            is VideoActivity.Argument.CollectionArgument -> videoItemConverter.get(argument.coreModels.first())
        }

    override fun getInitialVideoItem() = initialVideoItem

    private fun getVideoItemForFirstEpisode(argument: VideoActivity.Argument.SeriesItemArgument): Single<VideoItem> =
        getFirstEpisodeForSeriesUseCase.execute(argument.seriesItem)
}
