/*
 * Builds FileDownloaderFactory objects from an Android Context and a NoCacheHttpClientFactory,
 * both obtained through injected providers. NoCacheHttpClientFactory is the same dependency type
 * that NovodaDownloadManagerHolder_Factory takes.
 */
package com.ralleria.android.neutron.downloadmanager.internal.storage;

import android.content.Context;

import com.ralleria.android.retrofit.NoCacheHttpClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloaderFactory_Factory implements Factory<FileDownloaderFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<NoCacheHttpClientFactory> httpClientFactoryProvider;

  public FileDownloaderFactory_Factory(Provider<Context> contextProvider,
      Provider<NoCacheHttpClientFactory> httpClientFactoryProvider) {
    this.contextProvider = contextProvider;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  @Override
  public FileDownloaderFactory get() {
    // Both providers are queried on every call, context first, and a new FileDownloaderFactory is
    // returned each time.
    return new FileDownloaderFactory(contextProvider.get(), httpClientFactoryProvider.get());
  }

  public static FileDownloaderFactory_Factory create(Provider<Context> contextProvider,
      Provider<NoCacheHttpClientFactory> httpClientFactoryProvider) {
    return new FileDownloaderFactory_Factory(contextProvider, httpClientFactoryProvider);
  }

  /**
   * Skips the providers and passes the given context and client factory straight to the
   * constructor.
   */
  public static FileDownloaderFactory newInstance(Context context,
      NoCacheHttpClientFactory httpClientFactory) {
    return new FileDownloaderFactory(context, httpClientFactory);
  }
}
