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

/**
 * Binds internal implementations to the modulesapi interfaces, so other modules depend only on
 * those interfaces and never see the internal classes.
 */
@Module
class DomainUseCaseModule {

    private var roadblockScreenDataProvider: RoadblockScreenDataProvider? = null

    /**
     * No scope on this method, so Dagger calls it for each injection; the module keeps the first
     * provider it builds and returns it each time, so all injections share one cached screen.
     */
    @Provides
    @Synchronized
    fun provideRoadblockScreenDataProvider(
        getRoadblockScreenUseCase: GetRoadblockScreenUseCase,
        prefetchImageUseCase: PrefetchImageUseCase
    ): RoadblockScreenDataProvider {
        return roadblockScreenDataProvider
            ?: RoadblockScreenDataProviderImpl(getRoadblockScreenUseCase, prefetchImageUseCase)
                .also { roadblockScreenDataProvider = it }
    }

    @Provides
    fun provideGetFirstEpisodeUseCase(repository: StaticEndpointRepository): GetFirstEpisodeUseCase {
        return GetFirstEpisodeUseCaseImpl(repository)
    }

    @Provides
    fun provideGetAvatarUseCase(repository: StaticEndpointRepository): GetAvatarsUseCase {
        return GetAvatarsUseCaseImpl(repository)
    }
}
