/*
 * Builds the DownloadManagerConfig binding. get() pulls a NogginFlavorConfig from its provider and
 * passes it to the module method of the same name through the static provideDownloadManagerConfig.
 * The static helper is the only place the module is called, so the factory instance and callers
 * that already hold a NogginFlavorConfig both get its null check.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.downloadmanager.integrationapi.DownloadManagerConfig;
import com.ralleria.android.neutron.kids.library.integrationapi.NogginFlavorConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideDownloadManagerConfigFactory implements Factory<DownloadManagerConfig> {
  private final KidsLibraryProviderModule module;

  private final Provider<NogginFlavorConfig> nogginFlavorConfigProvider;

  public KidsLibraryProviderModule_ProvideDownloadManagerConfigFactory(
      KidsLibraryProviderModule module,
      Provider<NogginFlavorConfig> nogginFlavorConfigProvider) {
    this.module = module;
    this.nogginFlavorConfigProvider = nogginFlavorConfigProvider;
  }

  /**
   * Each call asks the provider again and repeats the module call, and this class keeps no earlier
   * result.
   */
  @Override
  public DownloadManagerConfig get() {
    return provideDownloadManagerConfig(module, nogginFlavorConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideDownloadManagerConfigFactory create(
      KidsLibraryProviderModule module,
      Provider<NogginFlavorConfig> nogginFlavorConfigProvider) {
    return new KidsLibraryProviderModule_ProvideDownloadManagerConfigFactory(module, nogginFlavorConfigProvider);
  }

  public static DownloadManagerConfig provideDownloadManagerConfig(
      KidsLibraryProviderModule instance, NogginFlavorConfig nogginFlavorConfig) {
    // Throws a NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDownloadManagerConfig(nogginFlavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
