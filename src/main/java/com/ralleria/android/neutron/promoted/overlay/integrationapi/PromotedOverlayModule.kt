/*
 * Binds the internal promoted-overlay implementations to their public interfaces in Dagger, and
 * includes the internal module so its bindings come along. Code that injects the fetch use case or
 * the navigator factory then gets these classes without depending on them directly.
 */
package com.ralleria.android.neutron.promoted.overlay.integrationapi

import com.ralleria.android.neutron.modulesapi.promoted.FetchPromotedContentUseCase
import com.ralleria.android.neutron.modulesapi.promoted.PromotedOverlayNavigatorFactory
import com.ralleria.android.neutron.promoted.overlay.internal.PromotedOverlayNavigatorFactoryImpl
import com.ralleria.android.neutron.promoted.overlay.internal.dagger.PromotedOverlayInternalModule
import com.ralleria.android.neutron.promoted.overlay.internal.usecases.FetchPromotedContentUseCaseImpl
import dagger.Binds
import dagger.Module

@Module(includes = [PromotedOverlayInternalModule::class])
abstract class PromotedOverlayModule {
    @Binds
    internal abstract fun bindFetchPromotedContentUseCase(fetchPromotedContentUseCase: FetchPromotedContentUseCaseImpl): FetchPromotedContentUseCase

    @Binds
    internal abstract fun bindPromotedOverlayNavigatorFactory(factory: PromotedOverlayNavigatorFactoryImpl): PromotedOverlayNavigatorFactory
}
