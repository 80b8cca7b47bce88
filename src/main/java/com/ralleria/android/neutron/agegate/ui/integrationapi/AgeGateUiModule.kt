/*
 * Dagger wiring for the age gate: it pulls in the provider module, gives the dialog fragment its
 * own injector subcomponent and binds the event publisher factory interface to its implementation.
 */
package com.ralleria.android.neutron.agegate.ui.integrationapi

import com.quadafen.playplex.dagger.scope.FragmentScope
import com.ralleria.android.neutron.agegate.ui.internal.AgeGateDialogFragment
import com.ralleria.android.neutron.agegate.ui.internal.AgeGateEventPublisherFactoryImpl
import com.ralleria.android.neutron.agegate.ui.internal.dagger.AgeGateFragmentModule
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisherFactory
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The age gate screen: its controller factory, the injector of its dialog fragment and the
 * publisher of its outcomes.
 */
@Module(includes = [AgeGateUiProviderModule::class])
abstract class AgeGateUiModule {

    /**
     * Each injection builds a new subcomponent, so FragmentScope bindings from
     * AgeGateFragmentModule are shared within one fragment instance, not across fragments.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [AgeGateFragmentModule::class])
    internal abstract fun contributeAgeGateDialogFragment(): AgeGateDialogFragment

    @Binds
    abstract fun bindAgeGateEventPublisherFactory(factory: AgeGateEventPublisherFactoryImpl): AgeGateEventPublisherFactory
}
