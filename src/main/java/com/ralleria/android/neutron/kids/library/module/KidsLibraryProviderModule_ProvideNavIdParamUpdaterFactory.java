/*
 * Hands out the NavIdParamUpdater made by the module's provideNavIdParamUpdater, which takes no
 * injected inputs.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryProviderModule_ProvideNavIdParamUpdaterFactory implements Factory<NavIdParamUpdater> {
  private final KidsLibraryProviderModule module;

  public KidsLibraryProviderModule_ProvideNavIdParamUpdaterFactory(
      KidsLibraryProviderModule module) {
    this.module = module;
  }

  /**
   * Calls the static helper every time and keeps no earlier instance.
   */
  @Override
  public NavIdParamUpdater get() {
    return provideNavIdParamUpdater(module);
  }

  public static KidsLibraryProviderModule_ProvideNavIdParamUpdaterFactory create(
      KidsLibraryProviderModule module) {
    return new KidsLibraryProviderModule_ProvideNavIdParamUpdaterFactory(module);
  }

  public static NavIdParamUpdater provideNavIdParamUpdater(KidsLibraryProviderModule instance) {
    // A null updater raises a NullPointerException here, so callers never see null.
    return Preconditions.checkNotNull(instance.provideNavIdParamUpdater(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
