/*
 * Builds a `StaticEndpointRepositoryImpl` wired the way the app wires it, pointed at a local
 * MockWebServer, for other tests to share. Real mappers replace no step, so the tests cover
 * parsing and mapping together, and trampoline schedulers keep the whole chain on the test thread.
 */
package com.quadafen.playplex.domain

import com.google.gson.Gson
import com.quadafen.playplex.data.API
import com.quadafen.playplex.domain.mapper.BridgeServiceMapper
import com.quadafen.playplex.domain.mapper.ClipMapper
import com.quadafen.playplex.domain.mapper.ClipTypeMapper
import com.quadafen.playplex.domain.mapper.ClipsMapper
import com.quadafen.playplex.domain.mapper.EpisodeMapper
import com.quadafen.playplex.domain.mapper.EpisodesMapper
import com.quadafen.playplex.domain.mapper.LinksMapper
import com.quadafen.playplex.domain.mapper.LinksMappingPolicyImpl
import com.quadafen.playplex.domain.mapper.MGIDMapper
import com.quadafen.playplex.domain.mapper.NavigationMapper
import com.quadafen.playplex.domain.mapper.PredictiveSearchMapper
import com.quadafen.playplex.domain.mapper.UniversalItemsFeedMapper
import com.quadafen.playplex.domain.mapper.compositeItemsMapper
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The feed repository as the app builds it, talking to the given local server.
 */
internal fun staticEndpointRepository(server: MockWebServer): StaticEndpointRepositoryImpl {
    // The scalars converter comes before Gson, so String results stay raw text and all other types
    // are parsed by Gson.
    val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(API::class.java)
    // `MGIDMapper` is implemented with only the members it already provides.
    val mgidMapper = object : MGIDMapper {}
    val linksMapper = LinksMapper(LinksMappingPolicyImpl())
    // One `EpisodeMapper` is shared by `EpisodesMapper` and the repository, and one `LinksMapper`
    // is shared by the clip and episode mappers.
    val episodeMapper = EpisodeMapper(mgidMapper, linksMapper)
    // The same composite mapper instance is given to `UniversalItemsFeedMapper` and to the
    // repository.
    val compositeItemsMapper = compositeItemsMapper()
    // Trampoline schedulers run work on the calling thread, so the blocking calls in tests return
    // without switching threads.
    return StaticEndpointRepositoryImpl(
        api,
        Schedulers.trampoline(),
        Schedulers.trampoline(),
        ClipsMapper(ClipMapper(mgidMapper, ClipTypeMapper(), linksMapper)),
        EpisodesMapper(episodeMapper),
        episodeMapper,
        UniversalItemsFeedMapper(compositeItemsMapper),
        compositeItemsMapper,
        BridgeServiceMapper(),
        NavigationMapper(),
        PredictiveSearchMapper(),
        Gson()
    )
}
