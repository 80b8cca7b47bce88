/*
 * Supplies AnimationButtonsRepository through NetworkServicesFactory, which builds it from the
 * interface class.
 */
package com.ralleria.android.neutron.animationbuttons.internal.dagger

import com.ralleria.android.neutron.animationbuttons.internal.download.AnimationButtonsRepository
import com.ralleria.android.retrofit.NetworkServicesFactory
import dagger.Module
import dagger.Provides

@Module
internal class AnimationButtonsInternalProviderModule {

    @Provides
    fun provideAnimationButtonsRepository(networkServicesFactory: NetworkServicesFactory): AnimationButtonsRepository =
        networkServicesFactory.create(AnimationButtonsRepository::class) as AnimationButtonsRepository
}
