/*
 * Dagger module that supplies a single WebApiBaseUrlProvider inside the Singleton-scoped
 * component, built with NogginWebApiBaseUrlProvider's production settings, so every consumer of
 * the interface shares one instance.
 */
package com.ralleria.android.neutron.kids.dagger.module

import com.ralleria.android.neutron.kids.library.internal.onboarding.NogginWebApiBaseUrlProvider
import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class NogginReleaseDependenciesProviderModule {
	@Singleton
	@Provides
	fun provideOnboardingUrlProvider(): WebApiBaseUrlProvider = NogginWebApiBaseUrlProvider.createProductionUrlProvider()
}
