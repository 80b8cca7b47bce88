/*
 * Wires the animation buttons feature into Dagger. It pulls in the provider module and
 * FlumpModule, gives AnimationDialogFragment its own injector, and maps three interfaces to
 * concrete classes. Code asking for FlumpDataManager receives FlumpRepository, and
 * FlumpAnimationSource resolves to LocalStorageAnimationSource.
 */
package com.ralleria.android.neutron.animationbuttons.internal.dagger

import com.obvitro.olmec.media.flump.FlumpModule
import com.obvitro.olmec.media.flump.managing.FlumpAnimationSource
import com.obvitro.olmec.media.flump.managing.FlumpDataManager
import com.ralleria.android.neutron.animationbuttons.internal.download.AnimationButtonsDownloaderImpl
import com.ralleria.android.neutron.animationbuttons.internal.flump.FlumpRepository
import com.ralleria.android.neutron.animationbuttons.internal.flump.LocalStorageAnimationSource
import com.ralleria.android.neutron.animationbuttons.internal.ui.AnimationDialogFragment
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsDownloader
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [AnimationButtonsInternalProviderModule::class, FlumpModule::class])
internal abstract class AnimationButtonsInternalModule {

    /**
     * Each AnimationDialogFragment gets a subcomponent built from AnimationFragmentModule, so
     * FragmentScope bindings last as long as that fragment.
     */
    @ContributesAndroidInjector(modules = [AnimationFragmentModule::class])
    @FragmentScope
    abstract fun contributeAnimationDialogFragment(): AnimationDialogFragment

    @Binds
    internal abstract fun bindAnimationButtonsDownloader(
        animationButtonsDownloaderImpl: AnimationButtonsDownloaderImpl
    ): AnimationButtonsDownloader

    @Binds
    internal abstract fun bindAnimationFlumpDataManager(
        flumpRepository: FlumpRepository
    ): FlumpDataManager

    @Binds
    internal abstract fun bindFlumpAnimationSource(
        localStorageAnimationSource: LocalStorageAnimationSource
    ): FlumpAnimationSource
}
