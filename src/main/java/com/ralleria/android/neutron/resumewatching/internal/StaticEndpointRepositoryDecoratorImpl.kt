/*
 * Wraps another StaticEndpointRepository so that content models coming back from it carry updated
 * playhead positions, while all other calls are forwarded untouched. Six methods pipe the
 * delegate's result through mapInIOThread, where PlayheadPositionUpdater rewrites the models on
 * the IO scheduler; the rest return the delegate's stream as is. Instances come from
 * StaticEndpointRepositoryDecoratorFactoryImpl, which supplies the updater. Because only the
 * decorated streams switch schedulers, their results reach subscribers on the Android main thread,
 * while pass-through results arrive on whatever thread the delegate uses.
 */
package com.ralleria.android.neutron.resumewatching.internal

import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.AppConfigurationWithAbTest
import com.quadafen.playplex.domain.model.BridgeService
import com.quadafen.playplex.domain.model.Clips
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Episodes
import com.quadafen.playplex.domain.model.Image
import com.quadafen.playplex.domain.model.Navigation
import com.quadafen.playplex.domain.model.NavigationItems
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PromotedContent
import com.quadafen.playplex.domain.model.RoadblockScreen
import com.quadafen.playplex.domain.model.Screen
import com.quadafen.playplex.domain.model.ScreenWithAbTest
import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.UniversalItemsFeed
import com.quadafen.playplex.main.model.CoreModel

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds only the delegate and the updater, with no mutable state of its own; each call builds a
 * new stream on top of the delegate's.
 */
class StaticEndpointRepositoryDecoratorImpl(
    private val staticEndpointRepository: StaticEndpointRepository,
    private val playheadPositionUpdater: PlayheadPositionUpdater
) : StaticEndpointRepository {

    override fun getUniversalItemsFeed(endpoint: String): Single<UniversalItemsFeed> {
        // An error from the delegate skips the map step and reaches the subscriber unchanged, also
        // after the switch to the main thread.
        return staticEndpointRepository.getUniversalItemsFeed(endpoint)
            .mapInIOThread {
                // The feed is copied with only items replaced by the updated list, so its other
                // fields keep the delegate's values.
                it.copy(items = playheadPositionUpdater.updateModels(it.items))
            }
    }

    override fun getEpisodes(endpoint: String): Observable<Episodes> {
        return staticEndpointRepository.getEpisodes(endpoint)
            .mapInIOThread {
                // The list given to the updater is read from items, and the result is written into
                // fullEpisodeList of the copy; other constructor fields keep the delegate's
                // values.
                it.copy(fullEpisodeList = playheadPositionUpdater.updateModels(it.items))
            }
    }

    override fun getEpisode(endpoint: String): Observable<Episode> {
        return staticEndpointRepository.getEpisode(endpoint)
            .mapInIOThread {
                // If updateModel returns something that is not an Episode, the cast throws
                // ClassCastException, which map turns into an onError for the subscriber.
                playheadPositionUpdater.updateModel(it) as Episode
            }
    }

    override fun getClips(endpoint: String): Observable<Clips> {
        return staticEndpointRepository.getClips(endpoint)
            .mapInIOThread {
                // Uses the same copy pattern as the feed, except that the updated items go into
                // list.
                it.copy(list = playheadPositionUpdater.updateModels(it.items))
            }
    }

    override fun getPrefetchContent(endpoint: String): Single<List<CoreModel>> {
        return staticEndpointRepository.getPrefetchContent(endpoint)
            .mapInIOThread {
                // The emitted list itself goes through the updater, and the updater's result is
                // emitted directly, with no wrapper object to copy.
                playheadPositionUpdater.updateModels(it)
            }
    }

    override fun getCompositeItems(endpoint: String): Single<List<CoreModel>> {
        return staticEndpointRepository.getCompositeItems(endpoint)
            .mapInIOThread {
                // Handled the same way as getPrefetchContent: the whole list is replaced by the
                // updater's result.
                playheadPositionUpdater.updateModels(it)
            }
    }

    /**
     * From here to the end, each method returns the delegate's stream unchanged, with no playhead
     * update and no scheduler switch. A new content method needs the mapInIOThread pattern above
     * if its models should show resume positions.
     */
    override fun getAvatars(endpoint: String): Single<List<Image>> {
        return staticEndpointRepository.getAvatars(endpoint)
    }

    override fun getBridgeService(endpoint: String): Single<BridgeService> {
        return staticEndpointRepository.getBridgeService(endpoint)
    }

    override fun getConfiguration(endpoint: String): Observable<AppConfiguration> {
        return staticEndpointRepository.getConfiguration(endpoint)
    }

    override fun getConfigurationWithAbTest(endpoint: String): Single<AppConfigurationWithAbTest> {
        return staticEndpointRepository.getConfigurationWithAbTest(endpoint)
    }

    override fun getCountry(endpoint: String): Observable<String> {
        return staticEndpointRepository.getCountry(endpoint)
    }

    override fun getNavigation(endpoint: String): Single<Navigation> {
        return staticEndpointRepository.getNavigation(endpoint)
    }

    override fun getNavigationItems(navigationSource: String): Single<NavigationItems> {
        return staticEndpointRepository.getNavigationItems(navigationSource)
    }

    override fun getPolicy(endpoint: String): Observable<Policy> {
        return staticEndpointRepository.getPolicy(endpoint)
    }

    override fun getPredictiveSearchItems(predictiveSearchSource: String): Single<List<String>> {
        return staticEndpointRepository.getPredictiveSearchItems(predictiveSearchSource)
    }

    override fun getPromotedContent(endpoint: String): Single<PromotedContent> {
        return staticEndpointRepository.getPromotedContent(endpoint)
    }

    override fun getRoadblockScreen(endpoint: String): Single<RoadblockScreen> {
        return staticEndpointRepository.getRoadblockScreen(endpoint)
    }

    override fun getScreen(endpoint: String): Single<Screen> {
        return staticEndpointRepository.getScreen(endpoint)
    }

    override fun getScreenWithAbTest(endpoint: String): Single<ScreenWithAbTest> {
        return staticEndpointRepository.getScreenWithAbTest(endpoint)
    }

    override fun getSeasons(endpoint: String): Single<List<Season>> {
        return staticEndpointRepository.getSeasons(endpoint)
    }

    /**
     * Show data is forwarded without decoration, so any playhead values inside a SeriesItem are
     * the delegate's own.
     */
    override fun getShow(showEndpoint: String): Observable<SeriesItem> {
        return staticEndpointRepository.getShow(showEndpoint)
    }

    /**
     * Unlike the list methods, a single CoreModel is not passed through the updater here.
     */
    override fun getSingleContent(endpoint: String): Single<CoreModel> {
        return staticEndpointRepository.getSingleContent(endpoint)
    }

}
