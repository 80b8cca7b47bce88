/*
 * Registers PromotedOverlayDialogFragment for Android injection and pulls in the generated
 * assisted-injection bindings for this module.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.dagger

import com.ralleria.android.neutron.promoted.overlay.internal.PromotedOverlayDialogFragment
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The included module supplies bindings for the assisted factories, such as
 * PromotedOverlayPageViewViewModel.Factory.
 */
@Module(includes = [AssistedInject_PromotedOverlayInternalModule::class])
internal abstract class PromotedOverlayInternalModule {

    /**
     * Dagger generates a fragment subcomponent that uses PromotedOverlayDialogFragmentModule,
     * which is where the navigators come from.
     */
    @ContributesAndroidInjector(
        modules = [
            PromotedOverlayDialogFragmentModule::class
        ]
    )
    /**
     * Scope applied to the generated subcomponent, matching the FragmentScope providers.
     */
    @FragmentScope
    abstract fun contributePromotedOverlayDialogFragment(): PromotedOverlayDialogFragment
}
