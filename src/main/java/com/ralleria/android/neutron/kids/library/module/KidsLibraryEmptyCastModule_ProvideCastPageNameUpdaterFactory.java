/*
 * Produces the CastConstantProvider bound through the module's provideCastPageNameUpdater method,
 * passing every request from get() to the module and rejecting null.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.chromecast.CastConstantProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryEmptyCastModule_ProvideCastPageNameUpdaterFactory implements Factory<CastConstantProvider> {
  /**
   * The module does the construction. This factory holds it and caches nothing, so each get()
   * calls provideCastPageNameUpdater again.
   */
  private final KidsLibraryEmptyCastModule module;

  public KidsLibraryEmptyCastModule_ProvideCastPageNameUpdaterFactory(
      KidsLibraryEmptyCastModule module) {
    this.module = module;
  }

  @Override
  public CastConstantProvider get() {
    return provideCastPageNameUpdater(module);
  }

  public static KidsLibraryEmptyCastModule_ProvideCastPageNameUpdaterFactory create(
      KidsLibraryEmptyCastModule module) {
    return new KidsLibraryEmptyCastModule_ProvideCastPageNameUpdaterFactory(module);
  }

  public static CastConstantProvider provideCastPageNameUpdater(
      KidsLibraryEmptyCastModule instance) {
    // A null from the module ends in a NullPointerException with this text.
    return Preconditions.checkNotNull(instance.provideCastPageNameUpdater(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
