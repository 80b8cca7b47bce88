/*
 * Has Dagger-Android generate an injector subcomponent for each privacy fragment, scoped to
 * FragmentScope. Each subcomponent installs its own module, which binds that fragment as the plain
 * Fragment.
 */
package com.ralleria.android.neutron.privacy.internal.dagger

import com.ralleria.android.neutron.privacy.internal.PrivacyMenuContentFragment
import com.ralleria.android.neutron.privacy.internal.PrivacyMenuFragment
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class PrivacyFragmentContributorModule {
    /**
     * FragmentScope bindings, such as the navigation controller, are shared only within one
     * fragment's injector.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [PrivacyMenuFragmentModule::class])
    abstract fun contributePrivacyMenuFragment(): PrivacyMenuFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PrivacyMenuContentFragmentModule::class])
    abstract fun contributePrivacyMenuContentFragment(): PrivacyMenuContentFragment
}
