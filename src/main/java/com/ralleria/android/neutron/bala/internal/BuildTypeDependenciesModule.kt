/*
 * Dagger module that supplies GetBalaScreenStatusUseCase by building
 * GetBalaScreenStatusUseCaseImpl by hand from injected dependencies.
 */
package com.ralleria.android.neutron.bala.internal

import com.ralleria.android.neutron.bala.internal.domain.GetBalaScreenStatusUseCaseImpl
import com.ralleria.android.neutron.bala.internal.domain.GetBalaStatusUseCase
import com.ralleria.android.neutron.bala.internal.repository.BalaLocalRepository
import com.ralleria.android.neutron.modulesapi.bala.BalaConfig
import com.ralleria.android.neutron.modulesapi.bala.GetBalaScreenStatusUseCase
import dagger.Module
import dagger.Provides

@Module
class BuildTypeDependenciesModule {
    @Provides
    fun provideScreenStatusUseCase(
        getBalaStatusUseCase: GetBalaStatusUseCase,
        balaLocalRepository: BalaLocalRepository,
        balaConfig: BalaConfig
    ): GetBalaScreenStatusUseCase {
        return GetBalaScreenStatusUseCaseImpl(
            getBalaStatusUseCase,
            balaLocalRepository,
            balaConfig
        )
    }
}
