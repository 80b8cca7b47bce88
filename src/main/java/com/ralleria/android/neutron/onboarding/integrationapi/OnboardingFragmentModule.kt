/*
 * Fragment-level counterpart of the activity module: it adds WebApiFragmentModule and binds the
 * OnboardingFragment under injection as its Fragment. FragmentScope keeps that binding to one
 * instance for each fragment subcomponent.
 */
package com.ralleria.android.neutron.onboarding.integrationapi

import androidx.fragment.app.Fragment
import com.ralleria.android.neutron.onboarding.internal.ui.OnboardingFragment
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiFragmentModule
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Binds
import dagger.Module

@Module(includes = [WebApiFragmentModule::class])
internal abstract class OnboardingFragmentModule {

    @FragmentScope
    @Binds
    abstract fun bindFragment(fragment: OnboardingFragment): Fragment
}
