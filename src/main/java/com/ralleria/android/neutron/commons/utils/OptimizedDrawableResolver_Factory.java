/*
 * Builds OptimizedDrawableResolver objects for injection from a provided Context; get reads the
 * Context each time and hands it to newInstance.
 */
package com.ralleria.android.neutron.commons.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizedDrawableResolver_Factory implements Factory<OptimizedDrawableResolver> {
  private final Provider<Context> contextProvider;

  public OptimizedDrawableResolver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OptimizedDrawableResolver get() {
    // Nothing is cached, so each call yields a new resolver holding whatever Context the provider
    // returns then.
    return newInstance(contextProvider.get());
  }

  public static OptimizedDrawableResolver_Factory create(Provider<Context> contextProvider) {
    return new OptimizedDrawableResolver_Factory(contextProvider);
  }

  public static OptimizedDrawableResolver newInstance(Context context) {
    return new OptimizedDrawableResolver(context);
  }
}
