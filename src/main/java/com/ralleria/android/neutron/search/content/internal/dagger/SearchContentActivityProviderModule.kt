/*
 * Dagger module that builds the navigation objects for the search content activity. Factories
 * create a video playback navigator and a details navigator tied to the current activity. The
 * details navigator is then passed into the search results navigation controller. Each provider is
 * activity-scoped, so one component keeps one instance of each.
 */
package com.ralleria.android.neutron.search.content.internal.dagger

import android.app.Activity
import com.ralleria.android.neutron.modulesapi.chromecast.VideoPlaybackNavigator
import com.ralleria.android.neutron.modulesapi.chromecast.VideoPlaybackNavigatorFactory
import com.ralleria.android.neutron.modulesapi.details.DetailsNavigator
import com.ralleria.android.neutron.modulesapi.details.DetailsNavigatorFactory
import com.ralleria.android.neutron.search.content.internal.SearchContentActivity
import com.ralleria.android.neutron.search.internal.SearchResultsNavigationController
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class SearchContentActivityProviderModule {

    @ActivityScope
    @Provides
    fun provideVideoPlaybackNavigator(
        videoPlaybackNavigatorFactory: VideoPlaybackNavigatorFactory,
        activity: SearchContentActivity
    ): VideoPlaybackNavigator = videoPlaybackNavigatorFactory.create(activity)

    /**
     * Asks for the plain Activity type, not SearchContentActivity, so the graph must also bind
     * Activity itself.
     */
    @ActivityScope
    @Provides
    fun provideDetailsNavigator(
        navigatorFactory: DetailsNavigatorFactory,
        activity: Activity
    ): DetailsNavigator {
        return navigatorFactory.create(activity)
    }

    @ActivityScope
    @Provides
    fun provideSearchResultsNavigationController(activity: SearchContentActivity, detailsNavigator: DetailsNavigator)
            : SearchResultsNavigationController {
        // The same activity instance fills both of the first two constructor parameters.
        return SearchResultsNavigationController(activity, activity, detailsNavigator)
    }
}
