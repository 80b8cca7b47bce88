/*
 * Dagger module that binds the domain use case interfaces to their internal implementations. The
 * roadblock provider is built from the injected roadblock screen use case and image prefetcher.
 * The episode and avatar use cases each wrap the injected StaticEndpointRepository.
 */
package com.ralleria.android.neutron.domain.usecase.integrationapi

import com.ralleria.android.neutron.commons.utils.PrefetchImageUseCase
import com.ralleria.android.neutron.domain.usecase.internal.GetAvatarsUseCaseImpl
import com.ralleria.android.neutron.domain.usecase.internal.GetFirstEpisodeUseCaseImpl
import com.ralleria.android.neutron.domain.usecase.internal.GetRoadblockScreenUseCase
import com.ralleria.android.neutron.domain.usecase.internal.RoadblockScreenDataProviderImpl
import com.ralleria.android.neutron.modulesapi.auth.RoadblockScreenDataProvider
import com.ralleria.android.neutron.modulesapi.domain.usecase.GetAvatarsUseCase
import com.ralleria.android.neutron.modulesapi.domain.usecase.GetFirstEpisodeUseCase
import com.quadafen.playplex.domain.StaticEndpointRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DomainUseCaseModule {

    /**
     * Singleton, so all injections share one provider and its cached screen.
     */
    @Provides
    @Singleton
    fun provideRoadblockScreenDataProvider(
        getRoadblockScreenUseCase: GetRoadblockScreenUseCase,
        prefetchImageUseCase: PrefetchImageUseCase
    ): RoadblockScreenDataProvider {
        return RoadblockScreenDataProviderImpl(getRoadblockScreenUseCase, prefetchImageUseCase)
    }

    /**
     * Unscoped, so each injection point gets a new instance. These use cases keep no state besides
     * the repository.
     */
    @Provides
    fun provideGetFirstEpisodeUseCase(repository: StaticEndpointRepository): GetFirstEpisodeUseCase {
        return GetFirstEpisodeUseCaseImpl(repository)
    }

    @Provides
    fun provideGetAvatarUseCase(repository: StaticEndpointRepository): GetAvatarsUseCase {
        return GetAvatarsUseCaseImpl(repository)
    }
}
