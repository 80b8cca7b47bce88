/*
 * Provides a whole Set of AppScopeInitializer values, built by
 * NogginAppInitializerModule.provideAppInitializer from a NeutronDownloadManager resolved through
 * a Provider. get() fetches the download manager and delegates to the static method, so both
 * access paths share one null check.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer;
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class NogginAppInitializerModule_ProvideAppInitializerFactory implements Factory<Set<AppScopeInitializer>> {
  private final NogginAppInitializerModule module;

  private final Provider<NeutronDownloadManager> downloadManagerProvider;

  public NogginAppInitializerModule_ProvideAppInitializerFactory(NogginAppInitializerModule module,
      Provider<NeutronDownloadManager> downloadManagerProvider) {
    this.module = module;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public Set<AppScopeInitializer> get() {
    return provideAppInitializer(module, downloadManagerProvider.get());
  }

  public static NogginAppInitializerModule_ProvideAppInitializerFactory create(
      NogginAppInitializerModule module,
      Provider<NeutronDownloadManager> downloadManagerProvider) {
    return new NogginAppInitializerModule_ProvideAppInitializerFactory(module, downloadManagerProvider);
  }

  public static Set<AppScopeInitializer> provideAppInitializer(NogginAppInitializerModule module,
      NeutronDownloadManager downloadManager) {
    // Only the Set reference is checked, so an empty set passes; the check does not look at the
    // elements, and a null inside the set is not caught here.
    return Preconditions.checkNotNull(module.provideAppInitializer(downloadManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
