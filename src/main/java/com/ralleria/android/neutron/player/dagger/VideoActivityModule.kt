/*
 * Dagger module for the video screen's graph. It maps implementations onto interfaces, includes
 * VideoActivityProviderModule, and exposes the video stream as a stream of RatedItem.
 */
package com.ralleria.android.neutron.player.dagger

import com.ralleria.android.neutron.modulesapi.player.InitialVideoItemProvider
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.player.state.VideoStateDispatcher
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem
import com.ralleria.android.neutron.player.internal.InitialVideoItemProviderImpl
import com.ralleria.android.neutron.player.mediator.delegate.ErrorStateTracker
import com.ralleria.android.neutron.player.mediator.delegate.LastErrorStateTracker
import com.ralleria.android.neutron.player.mediator.delegate.state.VideoStateDispatcherImpl
import com.ralleria.android.neutron.player.playhead.LocalPlayheadSaverFactory
import com.ralleria.android.neutron.player.playhead.LocalPlayheadSaverFactoryImpl
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import io.reactivex.Observable

@Module(includes = [VideoActivityProviderModule::class])
internal abstract class VideoActivityModule {

    @Binds
    internal abstract fun bindRatedItems(videos: Observable<VideoItem>): Observable<out RatedItem>

    @Binds
    internal abstract fun videoStateDispatcher(dispatcher: VideoStateDispatcherImpl): VideoStateDispatcher

    @Binds
    @IntoSet
    internal abstract fun bindLastErrorStateTracker(lastErrorStateTracker: LastErrorStateTracker): ErrorStateTracker

    @Binds
    internal abstract fun bindInitialVideoItemProvider(provider: InitialVideoItemProviderImpl): InitialVideoItemProvider

    @Binds
    internal abstract fun bindLocalPlayheadSaverImpl(localPlayheadSaverFactory: LocalPlayheadSaverFactoryImpl): LocalPlayheadSaverFactory

}
