/*
 * Creates LocalManifestFetcher objects around a Gson taken from the injected provider. get
 * resolves the Gson on each call and passes it to newInstance, which callers that already hold a
 * Gson can also use directly.
 */
package com.ralleria.android.neutron.pav.internal.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalManifestFetcher_Factory implements Factory<LocalManifestFetcher> {
  private final Provider<Gson> gsonProvider;

  public LocalManifestFetcher_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocalManifestFetcher get() {
    return newInstance(gsonProvider.get());
  }

  public static LocalManifestFetcher_Factory create(Provider<Gson> gsonProvider) {
    return new LocalManifestFetcher_Factory(gsonProvider);
  }

  public static LocalManifestFetcher newInstance(Gson gson) {
    return new LocalManifestFetcher(gson);
  }
}
