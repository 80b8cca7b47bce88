/*
 * Wraps KidsLibraryEmptyCastModule so Dagger can get a CastButtonInitializer through get() or
 * directly through the static provide method, which fails fast on a null value.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.chromecast.CastButtonInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryEmptyCastModule_ProvideCastButtonInitializerFactory implements Factory<CastButtonInitializer> {
  private final KidsLibraryEmptyCastModule module;

  public KidsLibraryEmptyCastModule_ProvideCastButtonInitializerFactory(
      KidsLibraryEmptyCastModule module) {
    this.module = module;
  }

  @Override
  public CastButtonInitializer get() {
    return provideCastButtonInitializer(module);
  }

  /**
   * Works the same as the constructor: the module is kept by reference and only used when get()
   * runs.
   */
  public static KidsLibraryEmptyCastModule_ProvideCastButtonInitializerFactory create(
      KidsLibraryEmptyCastModule module) {
    return new KidsLibraryEmptyCastModule_ProvideCastButtonInitializerFactory(module);
  }

  public static CastButtonInitializer provideCastButtonInitializer(
      KidsLibraryEmptyCastModule instance) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCastButtonInitializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
