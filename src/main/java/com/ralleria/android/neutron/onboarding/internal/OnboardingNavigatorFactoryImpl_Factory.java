/*
 * Dagger factory that builds OnboardingNavigatorFactoryImpl from a WebConfig and a
 * WebApiBaseUrlProvider. It keeps both providers from construction; get draws one value from each
 * and hands them to newInstance, which calls the constructor directly, and the static create wraps
 * the constructor so callers need no new.
 */
package com.ralleria.android.neutron.onboarding.internal;

import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider;
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingNavigatorFactoryImpl_Factory implements Factory<OnboardingNavigatorFactoryImpl> {
  private final Provider<WebConfig> webConfigProvider;

  private final Provider<WebApiBaseUrlProvider> baseUrlProvider;

  public OnboardingNavigatorFactoryImpl_Factory(Provider<WebConfig> webConfigProvider,
      Provider<WebApiBaseUrlProvider> baseUrlProvider) {
    this.webConfigProvider = webConfigProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public OnboardingNavigatorFactoryImpl get() {
    // Both providers are queried anew on each call, web config first, so every get returns a
    // separate navigator factory.
    return newInstance(webConfigProvider.get(), baseUrlProvider.get());
  }

  public static OnboardingNavigatorFactoryImpl_Factory create(
      Provider<WebConfig> webConfigProvider, Provider<WebApiBaseUrlProvider> baseUrlProvider) {
    return new OnboardingNavigatorFactoryImpl_Factory(webConfigProvider, baseUrlProvider);
  }

  public static OnboardingNavigatorFactoryImpl newInstance(WebConfig webConfig,
      WebApiBaseUrlProvider baseUrlProvider) {
    return new OnboardingNavigatorFactoryImpl(webConfig, baseUrlProvider);
  }
}
