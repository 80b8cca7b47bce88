/*
 * Builds ParentGateResultDeliverer objects from an IntentFactory. create wraps the given Provider.
 * Each get asks that Provider for an IntentFactory and passes it to newInstance, which calls the
 * constructor. newInstance can also be used on its own with an IntentFactory the caller already
 * has.
 */
package com.ralleria.android.neutron.parentgate.internal;

import com.sybenia.shared.android.util.intent.IntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentGateResultDeliverer_Factory implements Factory<ParentGateResultDeliverer> {
  private final Provider<IntentFactory> intentFactoryProvider;

  public ParentGateResultDeliverer_Factory(Provider<IntentFactory> intentFactoryProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public ParentGateResultDeliverer get() {
    // A new deliverer is built on every get, so two calls give two separate objects.
    return newInstance(intentFactoryProvider.get());
  }

  public static ParentGateResultDeliverer_Factory create(
      Provider<IntentFactory> intentFactoryProvider) {
    return new ParentGateResultDeliverer_Factory(intentFactoryProvider);
  }

  public static ParentGateResultDeliverer newInstance(IntentFactory intentFactory) {
    return new ParentGateResultDeliverer(intentFactory);
  }
}
