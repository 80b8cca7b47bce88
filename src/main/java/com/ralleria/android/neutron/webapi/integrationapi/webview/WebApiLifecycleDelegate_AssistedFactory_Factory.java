/*
 * Supplies WebApiLifecycleDelegate_AssistedFactory objects to Dagger. The get method hands the
 * five stored providers to a new assisted factory without resolving any of them. It converts only
 * the WebJsApi.Factory provider, turning it into a provider of Lazy values. The static create
 * builds this factory from providers, and newInstance builds the assisted factory directly.
 */
package com.ralleria.android.neutron.webapi.integrationapi.webview;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.commons.AppLocalConfig;
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventListener;
import com.ralleria.android.neutron.webapi.internal.WebJsApi;
import com.ralleria.android.neutron.webapi.internal.webview.WebApiIntegratingViewWrapper;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.ProviderOfLazy;

import javax.inject.Provider;

public final class WebApiLifecycleDelegate_AssistedFactory_Factory implements Factory<WebApiLifecycleDelegate_AssistedFactory> {
  /**
   * Holds a plain WebJsApi.Factory provider, while the assisted factory expects
   * Provider<Lazy<WebJsApi.Factory>>; get bridges the two.
   */
  private final Provider<WebJsApi.Factory> webApiFactoryProvider;

  private final Provider<AnalyticsEventListener> analyticsEventListenerProvider;

  private final Provider<WebApiIntegratingViewWrapper> webApiIntegratingViewWrapperProvider;

  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<AppLocalConfig> appLocalConfigProvider;

  public WebApiLifecycleDelegate_AssistedFactory_Factory(
      Provider<WebJsApi.Factory> webApiFactoryProvider,
      Provider<AnalyticsEventListener> analyticsEventListenerProvider,
      Provider<WebApiIntegratingViewWrapper> webApiIntegratingViewWrapperProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AppLocalConfig> appLocalConfigProvider) {
    this.webApiFactoryProvider = webApiFactoryProvider;
    this.analyticsEventListenerProvider = analyticsEventListenerProvider;
    this.webApiIntegratingViewWrapperProvider = webApiIntegratingViewWrapperProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.appLocalConfigProvider = appLocalConfigProvider;
  }

  /**
   * Every call returns a new assisted factory. ProviderOfLazy.create makes each later get on the
   * wrapped provider return a fresh Lazy. Each such Lazy caches its own value, though whether
   * those values are the same object depends on how the wrapped provider is bound.
   */
  @Override
  public WebApiLifecycleDelegate_AssistedFactory get() {
    return newInstance(ProviderOfLazy.create(webApiFactoryProvider), analyticsEventListenerProvider, webApiIntegratingViewWrapperProvider, lifecycleOwnerProvider, appLocalConfigProvider);
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static WebApiLifecycleDelegate_AssistedFactory_Factory create(
      Provider<WebJsApi.Factory> webApiFactoryProvider,
      Provider<AnalyticsEventListener> analyticsEventListenerProvider,
      Provider<WebApiIntegratingViewWrapper> webApiIntegratingViewWrapperProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AppLocalConfig> appLocalConfigProvider) {
    return new WebApiLifecycleDelegate_AssistedFactory_Factory(webApiFactoryProvider, analyticsEventListenerProvider, webApiIntegratingViewWrapperProvider, lifecycleOwnerProvider, appLocalConfigProvider);
  }

  /**
   * Takes the already converted Provider<Lazy<...>> form, so callers other than get must wrap a
   * plain provider themselves, for example with ProviderOfLazy.create as get does.
   */
  public static WebApiLifecycleDelegate_AssistedFactory newInstance(
      Provider<Lazy<WebJsApi.Factory>> webApiFactory,
      Provider<AnalyticsEventListener> analyticsEventListener,
      Provider<WebApiIntegratingViewWrapper> webApiIntegratingViewWrapper,
      Provider<LifecycleOwner> lifecycleOwner, Provider<AppLocalConfig> appLocalConfig) {
    return new WebApiLifecycleDelegate_AssistedFactory(webApiFactory, analyticsEventListener, webApiIntegratingViewWrapper, lifecycleOwner, appLocalConfig);
  }
}
