/*
 * A Dagger module that exposes the related tray view model's video and shared-state streams as
 * activity-scoped bindings. It also supplies the shared selection publisher and the adapter item
 * factory, and it pulls in `RelatedVideosModule`.
 */
package com.ralleria.android.neutron.related.video.integrationapi.dagger

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItemFactory
import com.ralleria.android.neutron.modulesapi.related.video.RelatedSharedState
import com.ralleria.android.neutron.related.video.integrationapi.viewmodel.RelatedTrayViewModel
import com.ralleria.android.neutron.related.video.internal.RelatedAdapterItemFactoryImpl
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module(includes = [RelatedVideosModule::class])
class MultipleVideoProviderModule {

    @ActivityScope
    @Provides
    @JvmName("provideVideoObservable\$neutron_related_videos_release")
    internal fun provideVideoObservable(relatedModel: RelatedTrayViewModel): Observable<VideoItem> {
        return relatedModel.videoItemObservable
    }

    @ActivityScope
    @Provides
    @JvmName("provideVideoChangeObservable\$neutron_related_videos_release")
    internal fun provideVideoChangeObservable(relatedModel: RelatedTrayViewModel): Observable<RelatedSharedState> {
        return relatedModel.relatedSharedStateObservable
    }

    /**
     * Scoping this gives a single publisher per activity component, so every item view model
     * reports to and observes the same selection state.
     */
    @ActivityScope
    @Provides
    internal fun provideSharedState(): RelatedSharedState.Publisher {
        return RelatedSharedState.Publisher()
    }

    /**
     * This binding is unscoped, so each injection receives a new factory.
     */
    @Provides
    internal fun provideRelatedAdapterItemFactory(): RelatedAdapterItemFactory =
        RelatedAdapterItemFactoryImpl()
}
