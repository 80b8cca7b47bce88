/*
 * Wires the animation buttons feature into Dagger by binding four modules API interfaces to their
 * internal implementations and pulling in AnimationButtonsInternalModule. Callers depend only on
 * the interfaces, and the concrete classes are built through their @Inject constructors.
 */
package com.ralleria.android.neutron.animationbuttons.integrationapi

import com.ralleria.android.neutron.animationbuttons.internal.AnimationButtonLocalRepositoryImpl
import com.ralleria.android.neutron.animationbuttons.internal.AnimationButtonsNavigatorFactoryImpl
import com.ralleria.android.neutron.animationbuttons.internal.dagger.AnimationButtonsInternalModule
import com.ralleria.android.neutron.animationbuttons.internal.usecases.FetchAnimationButtonsUseCaseImpl
import com.ralleria.android.neutron.animationbuttons.internal.usecases.MarkAnimationCompleteUseCaseImpl
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonLocalRepository
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsNavigatorFactory
import com.ralleria.android.neutron.modulesapi.animationbuttons.FetchAnimationButtonsUseCase
import com.ralleria.android.neutron.modulesapi.animationbuttons.MarkAnimationCompleteUseCase
import dagger.Binds
import dagger.Module

@Module(includes = [AnimationButtonsInternalModule::class])
internal abstract class AnimationButtonsModule {

    @Binds
    internal abstract fun bindFetchAnimationButtonsUseCase(
        fetchAnimationButtonsUseCaseImpl: FetchAnimationButtonsUseCaseImpl
    ): FetchAnimationButtonsUseCase

    @Binds
    internal abstract fun bindAnimationButtonLocalRepository(
        animationButtonLocalRepositoryImpl: AnimationButtonLocalRepositoryImpl
    ): AnimationButtonLocalRepository

    /**
     * The factory implementation has no scope, so each injection gets a new one.
     */
    @Binds
    internal abstract fun bindAnimationButtonsNavigatorFactory(
        factory: AnimationButtonsNavigatorFactoryImpl
    ): AnimationButtonsNavigatorFactory

    @Binds
    internal abstract fun bindMarkAnimationCompleteUseCase(
        markAnimationCompleteUseCaseImpl: MarkAnimationCompleteUseCaseImpl
    ): MarkAnimationCompleteUseCase
}
