/*
 * Activity-level Dagger bindings for onboarding. The module pulls in WebApiActivityModule and
 * exposes the OnboardingActivity being injected as its FragmentActivity, so any binding in that
 * graph needing a FragmentActivity receives this activity.
 */
package com.ralleria.android.neutron.onboarding.integrationapi

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.onboarding.internal.ui.OnboardingActivity
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiActivityModule
import dagger.Binds
import dagger.Module

@Module(includes = [WebApiActivityModule::class])
internal abstract class OnboardingActivityModule {

    @Binds
    abstract fun bindFragmentActivity(activity: OnboardingActivity): FragmentActivity
}
