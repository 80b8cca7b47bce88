/*
 * Supplies DeeplinkDataFactory to Dagger, resolving its single IntentFactory dependency through
 * the held Provider each time get() is called and handing it to the constructor through
 * newInstance().
 */
package com.ralleria.android.neutron.core.splash.init;

import com.sybenia.shared.android.util.intent.IntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkDataFactory_Factory implements Factory<DeeplinkDataFactory> {
  private final Provider<IntentFactory> intentFactoryProvider;

  public DeeplinkDataFactory_Factory(Provider<IntentFactory> intentFactoryProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public DeeplinkDataFactory get() {
    // A new DeeplinkDataFactory is created on every call.
    return newInstance(intentFactoryProvider.get());
  }

  public static DeeplinkDataFactory_Factory create(Provider<IntentFactory> intentFactoryProvider) {
    return new DeeplinkDataFactory_Factory(intentFactoryProvider);
  }

  public static DeeplinkDataFactory newInstance(IntentFactory intentFactory) {
    return new DeeplinkDataFactory(intentFactory);
  }
}
