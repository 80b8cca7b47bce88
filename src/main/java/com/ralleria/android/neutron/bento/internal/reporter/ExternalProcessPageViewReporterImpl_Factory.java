/*
 * Supplies ExternalProcessPageViewReporterImpl instances to Dagger from three providers kept in
 * fields. Each get() resolves the Application at once but wraps the AppConfiguration and AbTest
 * providers in DoubleCheck.lazy, so those two values are only requested when the reporter first
 * calls get() on its Lazy. The static create() builds the factory from providers, and get()
 * delegates to the static newInstance(), which is the plain constructor call.
 */
package com.ralleria.android.neutron.bento.internal.reporter;

import android.app.Application;

import com.quadafen.playplex.domain.model.AbTest;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalProcessPageViewReporterImpl_Factory
    implements Factory<ExternalProcessPageViewReporterImpl> {
  private final Provider<Application> appProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AbTest> abTestDataProvider;

  public ExternalProcessPageViewReporterImpl_Factory(Provider<Application> appProvider,
      Provider<AppConfiguration> appConfigurationProvider, Provider<AbTest> abTestDataProvider) {
    this.appProvider = appProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.abTestDataProvider = abTestDataProvider;
  }

  @Override
  public ExternalProcessPageViewReporterImpl get() {
    // Every get() builds a new reporter with its own pair of Lazy wrappers. DoubleCheck.lazy
    // caches the first value a wrapper obtains, so one reporter asks its AppConfiguration provider
    // at most once, while a second reporter gets fresh wrappers that ask again.
    return newInstance(appProvider.get(), DoubleCheck.lazy(appConfigurationProvider), DoubleCheck.lazy(abTestDataProvider));
  }

  public static ExternalProcessPageViewReporterImpl_Factory create(Provider<Application> appProvider,
      Provider<AppConfiguration> appConfigurationProvider, Provider<AbTest> abTestDataProvider) {
    return new ExternalProcessPageViewReporterImpl_Factory(appProvider, appConfigurationProvider, abTestDataProvider);
  }

  /**
   * Takes already-wrapped Lazy values, so a caller outside the provider graph must supply Lazy
   * objects itself and not plain instances.
   */
  public static ExternalProcessPageViewReporterImpl newInstance(Application app,
      Lazy<AppConfiguration> appConfiguration, Lazy<AbTest> abTestData) {
    return new ExternalProcessPageViewReporterImpl(app, appConfiguration, abTestData);
  }
}
