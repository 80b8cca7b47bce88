/*
 * Provides the NeutronCastEventsBus binding from KidsLibraryEmptyCastModule, forwarding each get()
 * to the module and refusing a null bus.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.chromecast.NeutronCastEventsBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryEmptyCastModule_ProvideCastEventBusFactory implements Factory<NeutronCastEventsBus> {
  private final KidsLibraryEmptyCastModule module;

  public KidsLibraryEmptyCastModule_ProvideCastEventBusFactory(KidsLibraryEmptyCastModule module) {
    this.module = module;
  }

  @Override
  public NeutronCastEventsBus get() {
    // Delegates to the static method, so the instance path and the static path share the same null
    // check.
    return provideCastEventBus(module);
  }

  public static KidsLibraryEmptyCastModule_ProvideCastEventBusFactory create(
      KidsLibraryEmptyCastModule module) {
    return new KidsLibraryEmptyCastModule_ProvideCastEventBusFactory(module);
  }

  public static NeutronCastEventsBus provideCastEventBus(KidsLibraryEmptyCastModule instance) {
    // Throws a NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.provideCastEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
