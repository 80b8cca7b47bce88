/*
 * Wires onboarding into Dagger. The public OnboardingNavigatorFactory resolves to the internal
 * implementation, and the activity and the fragment each get their own injector subcomponent. Both
 * subcomponents carry WebApiScope alongside their own lifecycle scope, so web API bindings live
 * exactly as long as the screen they serve.
 */
package com.ralleria.android.neutron.onboarding.integrationapi

import com.ralleria.android.neutron.modulesapi.onboarding.OnboardingNavigatorFactory
import com.ralleria.android.neutron.onboarding.internal.OnboardingNavigatorFactoryImpl
import com.ralleria.android.neutron.onboarding.internal.ui.OnboardingActivity
import com.ralleria.android.neutron.onboarding.internal.ui.OnboardingFragment
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class OnboardingModule {

    @Binds
    abstract fun bindOnboardingNavigatorFactory(factory: OnboardingNavigatorFactoryImpl): OnboardingNavigatorFactory

    /**
     * Each annotation yields a subcomponent with the listed module.
     * OnboardingModule_ContributeOnboardingActivity$neutron_kids and its fragment twin spell those
     * subcomponents out.
     */
    @ActivityScope
    @WebApiScope
    @ContributesAndroidInjector(modules = [OnboardingActivityModule::class])
    internal abstract fun contributeOnboardingActivity(): OnboardingActivity

    @FragmentScope
    @WebApiScope
    @ContributesAndroidInjector(modules = [OnboardingFragmentModule::class])
    internal abstract fun contributeOnboardingFragment(): OnboardingFragment
}
