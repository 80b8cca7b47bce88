/*
 * Builds StoreWithAgeGateNavigator instances for Dagger from a Context provider.
 */
package com.ralleria.android.neutron.kids.library.internal.update;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreWithAgeGateNavigator_Factory implements Factory<StoreWithAgeGateNavigator> {
  private final Provider<Context> contextProvider;

  public StoreWithAgeGateNavigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StoreWithAgeGateNavigator get() {
    // Fetches the Context and builds a new navigator on every call; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static StoreWithAgeGateNavigator_Factory create(Provider<Context> contextProvider) {
    return new StoreWithAgeGateNavigator_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context skip the provider.
   */
  public static StoreWithAgeGateNavigator newInstance(Context context) {
    return new StoreWithAgeGateNavigator(context);
  }
}
