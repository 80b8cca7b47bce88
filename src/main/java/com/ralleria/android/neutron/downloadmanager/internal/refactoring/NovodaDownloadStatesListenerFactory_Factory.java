/*
 * Builds NovodaDownloadStatesListenerFactory objects from a provider of
 * NovodaDownloadManagerHolder. That holder is the object NovodaDownloadManagerHolder_Factory
 * constructs from context, handler, icon, storage rule and HTTP client dependencies.
 */
package com.ralleria.android.neutron.downloadmanager.internal.refactoring;

import com.ralleria.android.neutron.downloadmanager.internal.novoda.NovodaDownloadManagerHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NovodaDownloadStatesListenerFactory_Factory implements Factory<NovodaDownloadStatesListenerFactory> {
  private final Provider<NovodaDownloadManagerHolder> novodaDownloadManagerHolderProvider;

  public NovodaDownloadStatesListenerFactory_Factory(
      Provider<NovodaDownloadManagerHolder> novodaDownloadManagerHolderProvider) {
    this.novodaDownloadManagerHolderProvider = novodaDownloadManagerHolderProvider;
  }

  @Override
  public NovodaDownloadStatesListenerFactory get() {
    // Asks the provider for a holder on each call. Whether several listener factories share one
    // holder depends on what that provider returns, not on this class.
    return new NovodaDownloadStatesListenerFactory(novodaDownloadManagerHolderProvider.get());
  }

  public static NovodaDownloadStatesListenerFactory_Factory create(
      Provider<NovodaDownloadManagerHolder> novodaDownloadManagerHolderProvider) {
    return new NovodaDownloadStatesListenerFactory_Factory(novodaDownloadManagerHolderProvider);
  }

  /**
   * Direct construction path that takes a holder already in hand and does not read the provider
   * field.
   */
  public static NovodaDownloadStatesListenerFactory newInstance(
      NovodaDownloadManagerHolder novodaDownloadManagerHolder) {
    return new NovodaDownloadStatesListenerFactory(novodaDownloadManagerHolder);
  }
}
