/*
 * Dagger module that generates the injector subcomponent for GrownupsDialogFragment and includes
 * the navigator factory provider.
 */
package com.ralleria.android.neutron.grownups.integrationapi

import com.ralleria.android.neutron.grownups.internal.ui.GrownupsDialogFragment
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [GrownupsNavigatorProviderModule::class]
)
internal abstract class GrownupsModule {

    /**
     * The generated subcomponent carries both WebApiScope and FragmentScope and installs
     * GrownupsDialogFragmentModule, so scoped bindings are shared per injected fragment.
     */
    @WebApiScope
    @FragmentScope
    @ContributesAndroidInjector(modules = [GrownupsDialogFragmentModule::class])
    internal abstract fun contributeGrownupsDialogFragment(): GrownupsDialogFragment
}
