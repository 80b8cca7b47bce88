/*
 * Builds StorageRootHolder objects around a NeutronDownloadsDirectory obtained from an injected
 * provider.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda;

import com.ralleria.android.neutron.downloadmanager.internal.storage.NeutronDownloadsDirectory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageRootHolder_Factory implements Factory<StorageRootHolder> {
  private final Provider<NeutronDownloadsDirectory> downloadsDirectoryProvider;

  public StorageRootHolder_Factory(Provider<NeutronDownloadsDirectory> downloadsDirectoryProvider) {
    this.downloadsDirectoryProvider = downloadsDirectoryProvider;
  }

  @Override
  public StorageRootHolder get() {
    // The directory is fetched from the provider on every call, not when the factory is made, and
    // each call yields a new holder. newInstance skips the provider and wraps a directory the
    // caller passes in.
    return new StorageRootHolder(downloadsDirectoryProvider.get());
  }

  public static StorageRootHolder_Factory create(
      Provider<NeutronDownloadsDirectory> downloadsDirectoryProvider) {
    return new StorageRootHolder_Factory(downloadsDirectoryProvider);
  }

  public static StorageRootHolder newInstance(NeutronDownloadsDirectory downloadsDirectory) {
    return new StorageRootHolder(downloadsDirectory);
  }
}
