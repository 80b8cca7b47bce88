/*
 * Injectable factory that gives each activity its own OnboardingNavigatorImpl. All of them share
 * the injected WebConfig and base URL provider. The activity arrives per call rather than by
 * injection, so the factory holds no activity reference and one instance can serve any number of
 * screens.
 */
package com.ralleria.android.neutron.onboarding.internal

import androidx.fragment.app.FragmentActivity
import com.ralleria.android.neutron.modulesapi.onboarding.OnboardingNavigator
import com.ralleria.android.neutron.modulesapi.onboarding.OnboardingNavigatorFactory
import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import javax.inject.Inject

internal class OnboardingNavigatorFactoryImpl @Inject constructor(
    private val webConfig: WebConfig,
    private val baseUrlProvider: WebApiBaseUrlProvider
) : OnboardingNavigatorFactory {

    override fun create(activity: FragmentActivity): OnboardingNavigator =
        OnboardingNavigatorImpl(activity, webConfig, baseUrlProvider)
}
