/*
 * Declares a fragment-scoped injector for each of the error and information dialogs. It also binds
 * the assisted factory as NeutronDialogPageViewModel.Factory, so that code asking for the
 * interface receives it.
 */
package com.ralleria.android.neutron.dialog.internal.dagger

import com.ralleria.android.neutron.dialog.internal.ErrorDialogFragment
import com.ralleria.android.neutron.dialog.internal.InformationDialogFragment
import com.ralleria.android.neutron.dialog.internal.NeutronDialogPageViewModel
import com.ralleria.android.neutron.dialog.internal.NeutronDialogPageViewModel_AssistedFactory
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One fragment-scoped subcomponent per dialog fragment, and the page view model factory they are
 * injected with.
 */
@Module
internal abstract class DialogFragmentContributorModule {
    /**
     * The FragmentScope here applies to that fragment's subcomponent, so scoped bindings in it
     * live as long as one fragment's injector.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeErrorDialogFragment(): ErrorDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeInformationDialogFragment(): InformationDialogFragment

    @Binds
    abstract fun bindNeutronDialogPageViewModelFactory(
        factory: NeutronDialogPageViewModel_AssistedFactory
    ): NeutronDialogPageViewModel.Factory
}
