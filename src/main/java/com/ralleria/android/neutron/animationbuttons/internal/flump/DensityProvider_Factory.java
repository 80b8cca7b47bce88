/*
 * Supplies DensityProvider instances built from a Context held behind a Provider.
 */
package com.ralleria.android.neutron.animationbuttons.internal.flump;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DensityProvider_Factory implements Factory<DensityProvider> {
  private final Provider<Context> contextProvider;

  public DensityProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Looks up the context again on each call and passes it to newInstance, which constructs a fresh
   * DensityProvider every time.
   */
  @Override
  public DensityProvider get() {
    return newInstance(contextProvider.get());
  }

  public static DensityProvider_Factory create(Provider<Context> contextProvider) {
    return new DensityProvider_Factory(contextProvider);
  }

  public static DensityProvider newInstance(Context context) {
    return new DensityProvider(context);
  }
}
