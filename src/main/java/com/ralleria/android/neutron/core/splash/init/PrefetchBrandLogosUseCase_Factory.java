/*
 * Supplies PrefetchBrandLogosUseCase to Dagger from three providers: AppConfiguration, a
 * GlideWrapper and the Android Application. get() resolves all three in that order on each call
 * and passes them to newInstance(), whose parameter order matches the constructor; create() builds
 * the factory from the graph's providers without resolving anything.
 */
package com.ralleria.android.neutron.core.splash.init;

import android.app.Application;

import com.sybenia.shared.android.glide.integrationapi.GlideWrapper;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefetchBrandLogosUseCase_Factory implements Factory<PrefetchBrandLogosUseCase> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<GlideWrapper> glideWrapperProvider;

  private final Provider<Application> applicationProvider;

  public PrefetchBrandLogosUseCase_Factory(Provider<AppConfiguration> appConfigurationProvider,
      Provider<GlideWrapper> glideWrapperProvider, Provider<Application> applicationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.glideWrapperProvider = glideWrapperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrefetchBrandLogosUseCase get() {
    // No Lazy is used here, so all three dependencies must be obtainable when the use case is
    // created, and each call returns a new use case.
    return newInstance(appConfigurationProvider.get(), glideWrapperProvider.get(), applicationProvider.get());
  }

  public static PrefetchBrandLogosUseCase_Factory create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<GlideWrapper> glideWrapperProvider, Provider<Application> applicationProvider) {
    return new PrefetchBrandLogosUseCase_Factory(appConfigurationProvider, glideWrapperProvider, applicationProvider);
  }

  public static PrefetchBrandLogosUseCase newInstance(AppConfiguration appConfiguration,
      GlideWrapper glideWrapper, Application application) {
    // Can be called directly with resolved values, skipping the providers.
    return new PrefetchBrandLogosUseCase(appConfiguration, glideWrapper, application);
  }
}
