/*
 * Builds a NogginV1AuthDataProvider from the Android Context that contextProvider returns. That
 * Context is only looked up when get is called.
 */
package com.ralleria.android.neutron.core.splash.migration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NogginV1AuthDataProvider_Factory implements Factory<NogginV1AuthDataProvider> {
  private final Provider<Context> contextProvider;

  public NogginV1AuthDataProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NogginV1AuthDataProvider get() {
    // Each call makes a new NogginV1AuthDataProvider, using whatever Context the provider returns
    // at that moment.
    return newInstance(contextProvider.get());
  }

  public static NogginV1AuthDataProvider_Factory create(Provider<Context> contextProvider) {
    return new NogginV1AuthDataProvider_Factory(contextProvider);
  }

  public static NogginV1AuthDataProvider newInstance(Context context) {
    return new NogginV1AuthDataProvider(context);
  }
}
