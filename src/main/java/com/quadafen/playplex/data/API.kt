/*
 * Declares the feed requests for Retrofit: each method is one GET whose @Url argument, when
 * absolute, replaces the base URL, and whose answer body is converted into the declared model.
 * Single methods give one value or an error; Observable ones, through Retrofit's RxJava adapter,
 * also emit once and then complete, and a non-2xx answer arrives as an error.
 */
package com.quadafen.playplex.data

import com.quadafen.playplex.data.model.AppConfigFeedAPI
import com.quadafen.playplex.data.model.BridgeServiceAPI
import com.quadafen.playplex.data.model.ClipsDataAPI
import com.quadafen.playplex.data.model.CountryCodeAPI
import com.quadafen.playplex.data.model.EpisodeEnvelopeAPI
import com.quadafen.playplex.data.model.PolicyModelAPI
import com.quadafen.playplex.data.model.RoadblockScreenAPI
import com.quadafen.playplex.data.model.ScreenFeedAPI
import com.quadafen.playplex.data.model.SeriesEnvelopeAPI
import com.quadafen.playplex.data.model.UniversalItemEnvelopeAPI
import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The feed server. Every feed is fetched by its full URL, which comes from the configuration feed
 * or from links in earlier answers.
 */
interface API {

    @GET
    fun getCountryCode(@Url url: String): Observable<CountryCodeAPI>

    @GET
    fun getConfiguration(@Url url: String): Observable<AppConfigFeedAPI>

    /**
     * The configuration feed as the server sent it, unparsed.
     */
    @GET
    fun getConfigurationRaw(@Url url: String): Single<String>

    @GET
    fun getScreen(@Url url: String): Observable<ScreenFeedAPI>

    /**
     * Paged lists parse into UniversalItemsEnvelopeAPI, the same envelope that predictive search,
     * episodes and avatars use.
     */
    @GET
    fun getUniversalItemsFeed(@Url url: String): Single<UniversalItemsEnvelopeAPI>

    @GET
    fun getUniversalItem(@Url url: String): Single<UniversalItemEnvelopeAPI>

    /**
     * Predictive search answers with items whose titles are the suggestions.
     */
    @GET
    fun getPredictiveSearchItems(@Url url: String): Single<UniversalItemsEnvelopeAPI>

    @GET
    fun getEpisodes(@Url url: String): Observable<UniversalItemsEnvelopeAPI>

    @GET
    fun getEpisode(@Url url: String): Observable<EpisodeEnvelopeAPI>

    @GET
    fun getShow(@Url url: String): Observable<SeriesEnvelopeAPI>

    /**
     * The policy's title and text sit inside PolicyModelAPI.data, and either may be null.
     */
    @GET
    fun getPolicy(@Url url: String): Observable<PolicyModelAPI>

    @GET
    fun getBridgeService(@Url url: String): Single<BridgeServiceAPI>

    @GET
    fun getClips(@Url url: String): Observable<ClipsDataAPI>

    /**
     * The avatars feed lists one item per avatar, each with its images.
     */
    @GET
    fun getAvatars(@Url url: String): Single<UniversalItemsEnvelopeAPI>

    /**
     * Single, so a subscriber gets the one roadblock screen or the request's error.
     */
    @GET
    fun getRoadblockScreen(@Url url: String): Single<RoadblockScreenAPI>
}
