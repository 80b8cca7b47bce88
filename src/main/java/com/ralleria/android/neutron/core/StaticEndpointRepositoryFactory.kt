/*
 * Builds the repository that serves static endpoint data: it gathers the injected IO and main
 * schedulers, API client, item mappers and Gson into one StaticEndpointRepositoryImpl. That
 * instance is then passed to the decorator factory, and callers only ever receive the decorator
 * factory's result, typed as the StaticEndpointRepository interface. Every call to create builds a
 * fresh StaticEndpointRepositoryImpl, so no state is shared between repositories returned by
 * separate calls. The factory itself keeps no state beyond its injected dependencies.
 */
package com.ralleria.android.neutron.core

import com.google.gson.Gson
import com.sybenia.shared.rx.IoScheduler
import com.sybenia.shared.rx.MainScheduler
import com.ralleria.android.neutron.modulesapi.resumewatching.StaticEndpointRepositoryDecoratorFactory
import com.quadafen.playplex.data.API
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.StaticEndpointRepositoryImpl
import com.quadafen.playplex.domain.mapper.BridgeServiceMapper
import com.quadafen.playplex.domain.mapper.ClipsMapper
import com.quadafen.playplex.domain.mapper.CompositeItemsMapper
import com.quadafen.playplex.domain.mapper.EpisodeMapper
import com.quadafen.playplex.domain.mapper.EpisodesMapper
import com.quadafen.playplex.domain.mapper.NavigationMapper
import com.quadafen.playplex.domain.mapper.PredictiveSearchMapper
import com.quadafen.playplex.domain.mapper.UniversalItemsFeedMapper

import io.reactivex.Scheduler

import javax.inject.Inject

class StaticEndpointRepositoryFactory @Inject constructor(
    @IoScheduler
    private val ioScheduler: Scheduler,
    @MainScheduler
    private val mainScheduler: Scheduler,
    private val api: API,
    private val compositeItemsMapper: CompositeItemsMapper,
    private val universalItemsFeedMapper: UniversalItemsFeedMapper,
    private val clipsMapper: ClipsMapper,
    private val episodeMapper: EpisodeMapper,
    private val episodesMapper: EpisodesMapper,
    private val bridgeServiceMapper: BridgeServiceMapper,
    private val navigationMapper: NavigationMapper,
    private val predictiveSearchMapper: PredictiveSearchMapper,
    private val gson: Gson,
    private val staticEndpointRepositoryDecoratorFactory: StaticEndpointRepositoryDecoratorFactory
) {
    /**
     * Wraps the concrete repository before returning it, so whatever the decorator factory adds
     * applies to every repository handed out here.
     */
    fun create(): StaticEndpointRepository {
        return staticEndpointRepositoryDecoratorFactory.create(createRepository())
    }

    private fun createRepository(): StaticEndpointRepositoryImpl {
        // The arguments are positional, so their order follows this constructor's parameter list
        // rather than the field order above; for example, episodesMapper comes before
        // episodeMapper and universalItemsFeedMapper before compositeItemsMapper.
        return StaticEndpointRepositoryImpl(
            api,
            ioScheduler,
            mainScheduler,
            clipsMapper,
            episodesMapper,
            episodeMapper,
            universalItemsFeedMapper,
            compositeItemsMapper,
            bridgeServiceMapper,
            navigationMapper,
            predictiveSearchMapper,
            gson
        )
    }
}
