/*
 * Sets the webApiLifecycleDelegateFactory field on an existing OnboardingFragment, using the same
 * steps as the activity injector. The stored Provider is asked for a value only when injectMembers
 * runs. The static setter is public, so a factory can also be assigned without going through a
 * Provider.
 */
package com.ralleria.android.neutron.onboarding.internal.ui;

import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiLifecycleDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<WebApiLifecycleDelegate.Factory> webApiLifecycleDelegateFactoryProvider;

  public OnboardingFragment_MembersInjector(
      Provider<WebApiLifecycleDelegate.Factory> webApiLifecycleDelegateFactoryProvider) {
    this.webApiLifecycleDelegateFactoryProvider = webApiLifecycleDelegateFactoryProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<WebApiLifecycleDelegate.Factory> webApiLifecycleDelegateFactoryProvider) {
    return new OnboardingFragment_MembersInjector(webApiLifecycleDelegateFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    // Each call asks the Provider again, so injecting two fragments gets whatever the Provider
    // returns on each of the two calls.
    injectWebApiLifecycleDelegateFactory(instance, webApiLifecycleDelegateFactoryProvider.get());
  }

  public static void injectWebApiLifecycleDelegateFactory(OnboardingFragment instance,
      WebApiLifecycleDelegate.Factory webApiLifecycleDelegateFactory) {
    // This is a direct field write with no checks, and it overwrites any value the fragment
    // already had.
    instance.webApiLifecycleDelegateFactory = webApiLifecycleDelegateFactory;
  }
}
