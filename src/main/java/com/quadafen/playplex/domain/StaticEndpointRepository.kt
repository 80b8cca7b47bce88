/*
 * Declares the fetch operations for content and configuration, each taking an endpoint or source
 * string and returning an RxJava Single or Observable. ApiRepository delegates its members of this
 * interface to an instance of it, overriding getScreen and supplying endpoints for its
 * parameterless country and configuration calls from a URL provider.
 */
package com.quadafen.playplex.domain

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
 * The return type sets the contract: a Single emits one value or an error, while an Observable may
 * emit any number of values before completing.
 */
interface StaticEndpointRepository {
    fun getAvatars(endpoint: String): Single<List<Image>>

    fun getBridgeService(endpoint: String): Single<BridgeService>

    fun getClips(endpoint: String): Observable<Clips>

    fun getCompositeItems(endpoint: String): Single<List<CoreModel>>

    /**
     * ApiRepository.getConfiguration calls this with the provider's configuration URL and keeps
     * what it emits.
     */
    fun getConfiguration(endpoint: String): Observable<AppConfiguration>

    fun getConfigurationWithAbTest(endpoint: String): Single<AppConfigurationWithAbTest>

    /**
     * Every country method of ApiRepository ends in this call, always with the provider's country
     * URL.
     */
    fun getCountry(endpoint: String): Observable<String>

    fun getEpisode(endpoint: String): Observable<Episode>

    fun getEpisodes(endpoint: String): Observable<Episodes>

    fun getNavigation(endpoint: String): Single<Navigation>

    fun getNavigationItems(navigationSource: String): Single<NavigationItems>

    fun getPolicy(endpoint: String): Observable<Policy>

    fun getPredictiveSearchItems(predictiveSearchSource: String): Single<List<String>>

    fun getPromotedContent(endpoint: String): Single<PromotedContent>

    fun getRoadblockScreen(endpoint: String): Single<RoadblockScreen>

    /**
     * ApiRepository overrides this to read thumbnail aspect ratios from each emitted screen.
     */
    fun getScreen(endpoint: String): Single<Screen>

    fun getScreenWithAbTest(endpoint: String): Single<ScreenWithAbTest>

    fun getSeasons(endpoint: String): Single<List<Season>>

    fun getShow(showEndpoint: String): Observable<SeriesItem>

    fun getSingleContent(endpoint: String): Single<CoreModel>

    fun getUniversalItemsFeed(endpoint: String): Single<UniversalItemsFeed>

    fun getPrefetchContent(endpoint: String): Single<List<CoreModel>>
}
