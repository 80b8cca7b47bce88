/*
 * Supplies NogginV1AppDataProvider to Dagger by taking a Context from its provider on each get and
 * passing it to the constructor through newInstance; create only wraps the Context provider.
 */
package com.ralleria.android.neutron.kids.library.internal.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NogginV1AppDataProvider_Factory implements Factory<NogginV1AppDataProvider> {
  private final Provider<Context> contextProvider;

  public NogginV1AppDataProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NogginV1AppDataProvider get() {
    // A new data provider is built on every call.
    return newInstance(contextProvider.get());
  }

  public static NogginV1AppDataProvider_Factory create(Provider<Context> contextProvider) {
    return new NogginV1AppDataProvider_Factory(contextProvider);
  }

  public static NogginV1AppDataProvider newInstance(Context context) {
    return new NogginV1AppDataProvider(context);
  }
}
