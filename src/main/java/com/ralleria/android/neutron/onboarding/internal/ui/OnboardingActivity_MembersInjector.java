/*
 * Sets the webApiLifecycleDelegateFactory field on an OnboardingActivity that already exists. The
 * constructor and create only store the Provider. injectMembers then calls get() on that Provider
 * and passes the result to the static setter. Callers can also use the setter directly with a
 * factory they already hold.
 */
package com.ralleria.android.neutron.onboarding.internal.ui;

import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiLifecycleDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<WebApiLifecycleDelegate.Factory> webApiLifecycleDelegateFactoryProvider;

  public OnboardingActivity_MembersInjector(
      Provider<WebApiLifecycleDelegate.Factory> webApiLifecycleDelegateFactoryProvider) {
    this.webApiLifecycleDelegateFactoryProvider = webApiLifecycleDelegateFactoryProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<WebApiLifecycleDelegate.Factory> webApiLifecycleDelegateFactoryProvider) {
    return new OnboardingActivity_MembersInjector(webApiLifecycleDelegateFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // The Provider is only asked for a value here, at injection time, so building the injector
    // does not need a factory to exist yet.
    injectWebApiLifecycleDelegateFactory(instance, webApiLifecycleDelegateFactoryProvider.get());
  }

  public static void injectWebApiLifecycleDelegateFactory(OnboardingActivity instance,
      WebApiLifecycleDelegate.Factory webApiLifecycleDelegateFactory) {
    // This is a plain field assignment, so a second call replaces the earlier value.
    instance.webApiLifecycleDelegateFactory = webApiLifecycleDelegateFactory;
  }
}
