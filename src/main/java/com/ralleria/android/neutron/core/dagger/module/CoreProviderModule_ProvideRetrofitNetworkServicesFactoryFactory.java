/*
 * Builds the RetrofitNetworkServicesFactory for the dependency graph from four inputs: resources,
 * the Application, NeutronDevSettings and an HttpClientFactory. Each provider is stored as given
 * and queried only when get() runs, so its value is resolved per request rather than at
 * construction. The static method makes the actual call into CoreProviderModule and turns a null
 * result into an exception.
 */
package com.ralleria.android.neutron.core.dagger.module;

import android.app.Application;
import android.content.res.Resources;

import com.ralleria.android.neutron.core.settings.NeutronDevSettings;
import com.ralleria.android.retrofit.HttpClientFactory;
import com.ralleria.android.retrofit.RetrofitNetworkServicesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreProviderModule_ProvideRetrofitNetworkServicesFactoryFactory implements Factory<RetrofitNetworkServicesFactory> {
  private final CoreProviderModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<NeutronDevSettings> devSettingsProvider;

  private final Provider<HttpClientFactory> httpClientFactoryProvider;

  public CoreProviderModule_ProvideRetrofitNetworkServicesFactoryFactory(CoreProviderModule module,
      Provider<Resources> resourcesProvider, Provider<Application> applicationProvider,
      Provider<NeutronDevSettings> devSettingsProvider,
      Provider<HttpClientFactory> httpClientFactoryProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.applicationProvider = applicationProvider;
    this.devSettingsProvider = devSettingsProvider;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  @Override
  public RetrofitNetworkServicesFactory get() {
    // The four providers are queried in argument order, resources first and the HTTP client
    // factory last. If any provider throws, the module method is never reached.
    return provideRetrofitNetworkServicesFactory(module, resourcesProvider.get(), applicationProvider.get(), devSettingsProvider.get(), httpClientFactoryProvider.get());
  }

  /**
   * create returns a new factory on each call, and no provider is invoked until get().
   */
  public static CoreProviderModule_ProvideRetrofitNetworkServicesFactoryFactory create(
      CoreProviderModule module, Provider<Resources> resourcesProvider,
      Provider<Application> applicationProvider, Provider<NeutronDevSettings> devSettingsProvider,
      Provider<HttpClientFactory> httpClientFactoryProvider) {
    return new CoreProviderModule_ProvideRetrofitNetworkServicesFactoryFactory(module, resourcesProvider, applicationProvider, devSettingsProvider, httpClientFactoryProvider);
  }

  public static RetrofitNetworkServicesFactory provideRetrofitNetworkServicesFactory(
      CoreProviderModule instance, Resources resources, Application application,
      NeutronDevSettings devSettings, HttpClientFactory httpClientFactory) {
    // A null from the module method fails here with a NullPointerException, rather than reaching
    // whatever receives the injected value.
    return Preconditions.checkNotNull(instance.provideRetrofitNetworkServicesFactory(resources, application, devSettings, httpClientFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
