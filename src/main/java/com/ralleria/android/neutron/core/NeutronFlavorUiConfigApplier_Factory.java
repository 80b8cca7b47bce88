/*
 * Builds NeutronFlavorUiConfigApplier objects for Dagger from a single
 * SingletonApplicationCallbacks dependency. create() wraps the provider, and get() resolves it and
 * calls newInstance(), which always constructs a new applier. The resulting applier is one of the
 * fields that BaseNeutronApplication_MembersInjector sets.
 */
package com.ralleria.android.neutron.core;

import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeutronFlavorUiConfigApplier_Factory implements Factory<NeutronFlavorUiConfigApplier> {
  private final Provider<SingletonApplicationCallbacks> applicationCallbacksProvider;

  public NeutronFlavorUiConfigApplier_Factory(
      Provider<SingletonApplicationCallbacks> applicationCallbacksProvider) {
    this.applicationCallbacksProvider = applicationCallbacksProvider;
  }

  @Override
  public NeutronFlavorUiConfigApplier get() {
    // The callbacks provider is queried on every get(), once per applier built.
    return newInstance(applicationCallbacksProvider.get());
  }

  public static NeutronFlavorUiConfigApplier_Factory create(
      Provider<SingletonApplicationCallbacks> applicationCallbacksProvider) {
    return new NeutronFlavorUiConfigApplier_Factory(applicationCallbacksProvider);
  }

  public static NeutronFlavorUiConfigApplier newInstance(
      SingletonApplicationCallbacks applicationCallbacks) {
    return new NeutronFlavorUiConfigApplier(applicationCallbacks);
  }
}
