/*
 * Builds NeutronDownloadsDirectory objects from an Android Context and a StatFsFactory supplied by
 * providers. The resulting directory is the dependency that StorageRootHolder_Factory wraps, so
 * this factory sits one step below it in the construction chain.
 */
package com.ralleria.android.neutron.downloadmanager.internal.storage;

import android.content.Context;

import com.ralleria.android.neutron.commons.utils.StatFsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeutronDownloadsDirectory_Factory implements Factory<NeutronDownloadsDirectory> {
  private final Provider<Context> contextProvider;

  private final Provider<StatFsFactory> statFsFactoryProvider;

  public NeutronDownloadsDirectory_Factory(Provider<Context> contextProvider,
      Provider<StatFsFactory> statFsFactoryProvider) {
    this.contextProvider = contextProvider;
    this.statFsFactoryProvider = statFsFactoryProvider;
  }

  @Override
  public NeutronDownloadsDirectory get() {
    // Resolves the context and then the StatFs factory on each call. Nothing is cached, so every
    // call returns a new directory object.
    return new NeutronDownloadsDirectory(contextProvider.get(), statFsFactoryProvider.get());
  }

  public static NeutronDownloadsDirectory_Factory create(Provider<Context> contextProvider,
      Provider<StatFsFactory> statFsFactoryProvider) {
    return new NeutronDownloadsDirectory_Factory(contextProvider, statFsFactoryProvider);
  }

  /**
   * Same construction without the providers, for callers that already hold both dependencies.
   */
  public static NeutronDownloadsDirectory newInstance(Context context,
      StatFsFactory statFsFactory) {
    return new NeutronDownloadsDirectory(context, statFsFactory);
  }
}
