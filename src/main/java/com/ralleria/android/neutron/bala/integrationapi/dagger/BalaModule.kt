/*
 * Dagger module that binds AcceptBalaUseCaseImpl as AcceptBalaUseCase and includes the module
 * supplying the screen-status use case.
 */
package com.ralleria.android.neutron.bala.integrationapi.dagger

import com.ralleria.android.neutron.bala.internal.BuildTypeDependenciesModule
import com.ralleria.android.neutron.bala.internal.domain.AcceptBalaUseCaseImpl
import com.ralleria.android.neutron.modulesapi.bala.AcceptBalaUseCase
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module(includes = [BuildTypeDependenciesModule::class])
abstract class BalaModule {
    /**
     * Singleton scope means every injection within the component shares one instance.
     */
    @Binds
    @Singleton
    abstract fun bindAcceptBalaUseCase(acceptBalaUseCaseImpl: AcceptBalaUseCaseImpl): AcceptBalaUseCase

}
