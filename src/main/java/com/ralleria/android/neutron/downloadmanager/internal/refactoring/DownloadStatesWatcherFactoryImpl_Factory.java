/*
 * Builds DownloadStatesWatcherFactoryImpl objects, each wrapping a
 * NovodaDownloadStatesListenerFactory from an injected provider.
 * NovodaDownloadStatesListenerFactory takes a NovodaDownloadManagerHolder in its constructor, so
 * building one through the graph also needs a holder.
 */
package com.ralleria.android.neutron.downloadmanager.internal.refactoring;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadStatesWatcherFactoryImpl_Factory implements Factory<DownloadStatesWatcherFactoryImpl> {
  private final Provider<NovodaDownloadStatesListenerFactory> novodaDownloadStateListenerFactoryProvider;

  public DownloadStatesWatcherFactoryImpl_Factory(
      Provider<NovodaDownloadStatesListenerFactory> novodaDownloadStateListenerFactoryProvider) {
    this.novodaDownloadStateListenerFactoryProvider = novodaDownloadStateListenerFactoryProvider;
  }

  @Override
  public DownloadStatesWatcherFactoryImpl get() {
    // Resolves the listener factory lazily at each call and returns a new watcher factory every
    // time.
    return new DownloadStatesWatcherFactoryImpl(novodaDownloadStateListenerFactoryProvider.get());
  }

  public static DownloadStatesWatcherFactoryImpl_Factory create(
      Provider<NovodaDownloadStatesListenerFactory> novodaDownloadStateListenerFactoryProvider) {
    return new DownloadStatesWatcherFactoryImpl_Factory(novodaDownloadStateListenerFactoryProvider);
  }

  /**
   * Direct construction path that uses a listener factory the caller already has and leaves the
   * provider untouched.
   */
  public static DownloadStatesWatcherFactoryImpl newInstance(
      NovodaDownloadStatesListenerFactory novodaDownloadStateListenerFactory) {
    return new DownloadStatesWatcherFactoryImpl(novodaDownloadStateListenerFactory);
  }
}
