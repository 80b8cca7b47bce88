/*
 * Supplies ParentGateConfig by calling the module's provideParentGateConfig and checking the
 * result for null. It needs no other bindings.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.parentgate.ParentGateConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryProviderModule_ProvideParentGateConfigFactory implements Factory<ParentGateConfig> {
  private final KidsLibraryProviderModule module;

  public KidsLibraryProviderModule_ProvideParentGateConfigFactory(
      KidsLibraryProviderModule module) {
    this.module = module;
  }

  /**
   * Each call repeats the module call, because this class stores only the module.
   */
  @Override
  public ParentGateConfig get() {
    return provideParentGateConfig(module);
  }

  public static KidsLibraryProviderModule_ProvideParentGateConfigFactory create(
      KidsLibraryProviderModule module) {
    return new KidsLibraryProviderModule_ProvideParentGateConfigFactory(module);
  }

  public static ParentGateConfig provideParentGateConfig(KidsLibraryProviderModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideParentGateConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
