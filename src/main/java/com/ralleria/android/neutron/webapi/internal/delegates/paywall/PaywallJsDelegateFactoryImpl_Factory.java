/*
 * Supplies PaywallJsDelegateFactoryImpl objects from a PaywallNavigator provider and an
 * AnalyticsEventListener provider. The get() method reads both providers and passes the values to
 * newInstance, which calls the constructor. Nothing is cached, so each call builds a new object.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.paywall;

import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator;
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventListener;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaywallJsDelegateFactoryImpl_Factory implements Factory<PaywallJsDelegateFactoryImpl> {
  private final Provider<PaywallNavigator> paywallNavigatorProvider;

  // Supplies the AnalyticsEventListener that becomes the constructor's second argument,
  // analyticsEventCallback.
  private final Provider<AnalyticsEventListener> analyticsEventCallbackProvider;

  public PaywallJsDelegateFactoryImpl_Factory(
      Provider<PaywallNavigator> paywallNavigatorProvider,
      Provider<AnalyticsEventListener> analyticsEventCallbackProvider) {
    this.paywallNavigatorProvider = paywallNavigatorProvider;
    this.analyticsEventCallbackProvider = analyticsEventCallbackProvider;
  }

  @Override
  public PaywallJsDelegateFactoryImpl get() {
    // The navigator is read before the listener, matching the constructor's parameter order. A
    // throwing navigator provider means the listener provider is never read.
    return newInstance(paywallNavigatorProvider.get(), analyticsEventCallbackProvider.get());
  }

  public static PaywallJsDelegateFactoryImpl_Factory create(
      Provider<PaywallNavigator> paywallNavigatorProvider,
      Provider<AnalyticsEventListener> analyticsEventCallbackProvider) {
    return new PaywallJsDelegateFactoryImpl_Factory(paywallNavigatorProvider, analyticsEventCallbackProvider);
  }

  // Lets callers build the object from ready values, bypassing both providers.
  public static PaywallJsDelegateFactoryImpl newInstance(PaywallNavigator paywallNavigator,
      AnalyticsEventListener analyticsEventCallback) {
    return new PaywallJsDelegateFactoryImpl(paywallNavigator, analyticsEventCallback);
  }
}
