/*
 * Supplies a PavProgressReader by calling the module's no-argument providePavProgressReader each
 * time get runs. No result is cached at this level.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.mirivan.Nickelodeon.AppisodesUnity_Dev.PavProgressReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PavInternalProviderModule_ProvidePavProgressReaderFactory implements Factory<PavProgressReader> {
  private final PavInternalProviderModule module;

  public PavInternalProviderModule_ProvidePavProgressReaderFactory(PavInternalProviderModule module) {
    this.module = module;
  }

  @Override
  public PavProgressReader get() {
    return providePavProgressReader(module);
  }

  public static PavInternalProviderModule_ProvidePavProgressReaderFactory create(
      PavInternalProviderModule module) {
    return new PavInternalProviderModule_ProvidePavProgressReaderFactory(module);
  }

  public static PavProgressReader providePavProgressReader(PavInternalProviderModule module) {
    // A null reader from the module raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.providePavProgressReader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
