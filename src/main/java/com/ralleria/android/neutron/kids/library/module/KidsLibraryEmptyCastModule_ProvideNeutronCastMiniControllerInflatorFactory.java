/*
 * Hands out the NeutronCastMiniControllerInflator that KidsLibraryEmptyCastModule provides,
 * through either an instance get() or the static provide method, and never returns null.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.chromecast.NeutronCastMiniControllerInflator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryEmptyCastModule_ProvideNeutronCastMiniControllerInflatorFactory implements Factory<NeutronCastMiniControllerInflator> {
  private final KidsLibraryEmptyCastModule module;

  public KidsLibraryEmptyCastModule_ProvideNeutronCastMiniControllerInflatorFactory(
      KidsLibraryEmptyCastModule module) {
    this.module = module;
  }

  @Override
  public NeutronCastMiniControllerInflator get() {
    // Each call goes back to the module, because this factory stores no earlier inflator.
    return provideNeutronCastMiniControllerInflator(module);
  }

  public static KidsLibraryEmptyCastModule_ProvideNeutronCastMiniControllerInflatorFactory create(
      KidsLibraryEmptyCastModule module) {
    // Builds a factory bound to the given module; the module is only used later, when get() runs.
    return new KidsLibraryEmptyCastModule_ProvideNeutronCastMiniControllerInflatorFactory(module);
  }

  public static NeutronCastMiniControllerInflator provideNeutronCastMiniControllerInflator(
      KidsLibraryEmptyCastModule instance) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideNeutronCastMiniControllerInflator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
