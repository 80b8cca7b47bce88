package com.quadafen.playplex.domain

import com.google.gson.Gson
import com.sybenia.shared.rx.IoScheduler
import com.sybenia.shared.rx.MainScheduler
import com.quadafen.playplex.data.API
import com.quadafen.playplex.data.model.AppConfigFeedAPI
import com.quadafen.playplex.domain.mapper.AppConfigurationMapper
import com.quadafen.playplex.domain.mapper.AvatarMapper
import com.quadafen.playplex.domain.mapper.BridgeServiceMapper
import com.quadafen.playplex.domain.mapper.ClipsMapper
import com.quadafen.playplex.domain.mapper.CompositeItemsMapper
import com.quadafen.playplex.domain.mapper.EpisodeMapper
import com.quadafen.playplex.domain.mapper.EpisodesMapper
import com.quadafen.playplex.domain.mapper.NavigationMapper
import com.quadafen.playplex.domain.mapper.PolicyMapper
import com.quadafen.playplex.domain.mapper.PredictiveSearchMapper
import com.quadafen.playplex.domain.mapper.SeasonMapper
import com.quadafen.playplex.domain.mapper.UniversalItemsFeedMapper
import com.quadafen.playplex.domain.mapper.toDomain
import com.quadafen.playplex.domain.model.AbTest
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
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * The two schedulers differ only by their qualifier annotations, so swapping them at injection
 * would move network and mapping work onto the main thread. gson is used only by
 * getConfigurationWithAbTest.
 */
class StaticEndpointRepositoryImpl(
    val api: API,
    @IoScheduler private val ioScheduler: Scheduler,
    @MainScheduler private val mainScheduler: Scheduler,
    private val clipsMapper: ClipsMapper,
    private val episodesMapper: EpisodesMapper,
    private val episodeMapper: EpisodeMapper,
    private val universalItemsFeedMapper: UniversalItemsFeedMapper,
    private val compositeItemsMapper: CompositeItemsMapper,
    private val bridgeServiceMapper: BridgeServiceMapper,
    private val navigationMapper: NavigationMapper,
    private val predictiveSearchMapper: PredictiveSearchMapper,
    private val gson: Gson
) : StaticEndpointRepository {

    /**
     * Reduces the country-code feed to its countryCode field alone, and passes on each emission
     * that API produces.
     */
    override fun getCountry(endpoint: String): Observable<String> {
        return api.getCountryCode(endpoint)
            .map { countryCodeFeedApi -> countryCodeFeedApi.countryCode }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }


    /**
     * retry(2) resubscribes to the API call up to two more times on error, so at most three
     * attempts are made before the error reaches the subscriber. Because map comes after retry, an
     * exception thrown by mapConfiguration is not retried.
     */
    override fun getConfiguration(endpoint: String): Observable<AppConfiguration> {
        return api.getConfiguration(endpoint).retry(2).map(AppConfigurationMapper::mapConfiguration)
    }

    /**
     * Parses the raw JSON once with gson and passes the same parsed object to both
     * mapConfiguration and mapAbTest. The unparsed string is also kept in the result. An exception
     * thrown while parsing inside map ends the Single with that error.
     */
    override fun getConfigurationWithAbTest(endpoint: String): Single<AppConfigurationWithAbTest> {
        return api.getConfigurationRaw(endpoint).map { rawConfigJson ->
            val appConfigFeedAPI = gson.fromJson(rawConfigJson, AppConfigFeedAPI::class.java)
            AppConfigurationWithAbTest(
                AppConfigurationMapper.mapConfiguration(appConfigFeedAPI),
                rawConfigJson,
                AppConfigurationMapper.mapAbTest(appConfigFeedAPI)
            )
        }
    }

    override fun getScreen(endpoint: String): Single<Screen> {
        return api.getScreen(endpoint)
            .singleOrError()
            .map { screenFeedApi -> screenFeedApi.toDomain() }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Makes the same call and conversion as getScreen. The AbTest part copies id, screenName,
     * testGroup and notificationToken from the feed's test block. It is null when the feed has no
     * test, so subscribers must handle a missing test.
     */
    override fun getScreenWithAbTest(endpoint: String): Single<ScreenWithAbTest> {
        return api.getScreen(endpoint)
            .singleOrError()
            .map { screenFeedApi ->
                ScreenWithAbTest(
                    screenFeedApi.toDomain(),
                    screenFeedApi.test?.let {
                        AbTest(
                            it.id,
                            it.screenName,
                            it.testGroup,
                            it.notificationToken
                        )
                    }
                )
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    override fun getNavigation(endpoint: String): Single<Navigation> {
        return api.getScreen(endpoint)
            .singleOrError()
            .map { navigationMapper.getNavigation(it) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Navigation property items come from the universal items feed, not from the screen feed that
     * getNavigation reads.
     */
    override fun getNavigationItems(navigationSource: String): Single<NavigationItems> {
        return api.getUniversalItemsFeed(navigationSource)
            .map { navigationMapper.getPropertyItems(it) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    override fun getPredictiveSearchItems(predictiveSearchSource: String): Single<List<String>> {
        return api.getPredictiveSearchItems(predictiveSearchSource)
            .map { predictiveSearchMapper.map(it) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Maps the whole universal items feed to a flat list of CoreModel.
     */
    override fun getCompositeItems(endpoint: String): Single<List<CoreModel>> {
        return api.getUniversalItemsFeed(endpoint)
            .map { feedAPI -> compositeItemsMapper.map(feedAPI) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    override fun getUniversalItemsFeed(endpoint: String): Single<UniversalItemsFeed> {
        return api.getUniversalItemsFeed(endpoint)
            .map { universalItemsFeedMapper.map(it) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Uses the single-item call of API and mapSingle, so the result is one CoreModel rather than a
     * list.
     */
    override fun getSingleContent(endpoint: String): Single<CoreModel> {
        return api.getUniversalItem(endpoint)
            .map { feedAPI -> compositeItemsMapper.mapSingle(feedAPI) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Makes the same feed call as getCompositeItems but maps the result to PromotedContent.
     */
    override fun getPromotedContent(endpoint: String): Single<PromotedContent> {
        return api.getUniversalItemsFeed(endpoint)
            .map { feedAPI -> compositeItemsMapper.mapPromotedContent(feedAPI) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Same endpoint call and mapper as getCompositeItems. A change to one pipeline does not carry
     * over to the other.
     */
    override fun getPrefetchContent(endpoint: String): Single<List<CoreModel>> {
        return api.getUniversalItemsFeed(endpoint)
            .map { feedAPI -> compositeItemsMapper.map(feedAPI) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * This method, getEpisode, getShow, getPolicy and getClips keep the Observable type from API.
     * Every emission is mapped and passed on, unlike the singleOrError conversion used for
     * screens.
     */
    override fun getEpisodes(endpoint: String): Observable<Episodes> {
        return api.getEpisodes(endpoint)
            .map { feedAPI -> episodesMapper.map(feedAPI) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }


    override fun getEpisode(endpoint: String): Observable<Episode> {
        return api.getEpisode(endpoint)
            .map { feedAPI -> episodeMapper.mapSingle(feedAPI) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    override fun getShow(showEndpoint: String): Observable<SeriesItem> {
        return api.getShow(showEndpoint)
            .map { feedAPI -> compositeItemsMapper.mapSingleSeries(feedAPI) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * SeasonMapper, PolicyMapper and AvatarMapper are called on their type names rather than
     * injected, so they cannot be swapped through the constructor.
     */
    override fun getSeasons(endpoint: String): Single<List<Season>> {
        return api.getUniversalItemsFeed(endpoint)
            .map { feedAPI -> SeasonMapper.map(feedAPI) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    override fun getPolicy(endpoint: String): Observable<Policy> {
        return api.getPolicy(endpoint)
            .map { feedAPI -> PolicyMapper.map(feedAPI) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    override fun getBridgeService(endpoint: String): Single<BridgeService> {
        return api.getBridgeService(endpoint)
            .map { feedAPI -> bridgeServiceMapper.mapData(feedAPI) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    override fun getClips(endpoint: String): Observable<Clips> {
        return api.getClips(endpoint)
            .map { feedAPI -> clipsMapper.map(feedAPI) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    override fun getAvatars(endpoint: String): Single<List<Image>> {
        return api.getAvatars(endpoint)
            .map { feedAPI -> AvatarMapper.map(feedAPI) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * No scheduler is applied here. A null backgroundUrl becomes an empty string, so
     * RoadblockScreen always receives a non-null value.
     */
    override fun getRoadblockScreen(endpoint: String): Single<RoadblockScreen> {
        return api.getRoadblockScreen(endpoint)
            .map { roadblockScreenAPI ->
                RoadblockScreen(
                    roadblockScreenAPI.backgroundUrl.orEmpty()
                )
            }
    }
}
