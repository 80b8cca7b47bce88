/*
 * Provides HardwareConfig by calling the module's provideHardwareConfig with no arguments and
 * checking the result for null.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.sybenia.shared.android.device.HardwareConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidsLibraryProviderModule_ProvideHardwareConfigFactory implements Factory<HardwareConfig> {
  private final KidsLibraryProviderModule module;

  public KidsLibraryProviderModule_ProvideHardwareConfigFactory(KidsLibraryProviderModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module again, and this factory keeps no copy of earlier results.
   */
  @Override
  public HardwareConfig get() {
    return provideHardwareConfig(module);
  }

  public static KidsLibraryProviderModule_ProvideHardwareConfigFactory create(
      KidsLibraryProviderModule module) {
    return new KidsLibraryProviderModule_ProvideHardwareConfigFactory(module);
  }

  public static HardwareConfig provideHardwareConfig(KidsLibraryProviderModule instance) {
    // A null result fails at once with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.provideHardwareConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
