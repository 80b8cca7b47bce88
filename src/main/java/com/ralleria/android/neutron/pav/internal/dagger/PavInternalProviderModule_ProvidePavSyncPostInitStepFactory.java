/*
 * Exposes PavSyncPostInitStep under the broader PostInitializationStep type by passing it through
 * the module's providePavSyncPostInitStep. get resolves the concrete step from its provider on
 * every call and forwards it. The module method decides what is actually returned, and a null
 * result stops with a NullPointerException.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep;
import com.ralleria.android.neutron.pav.internal.usecase.PavSyncPostInitStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory is typed to the interface, so consumers see this step only as a
 * PostInitializationStep. The cleanup and plain post-init factories return the same type.
 */
public final class PavInternalProviderModule_ProvidePavSyncPostInitStepFactory implements Factory<PostInitializationStep> {
  private final PavInternalProviderModule module;

  private final Provider<PavSyncPostInitStep> pavSyncPostInitStepProvider;

  public PavInternalProviderModule_ProvidePavSyncPostInitStepFactory(
      PavInternalProviderModule module,
      Provider<PavSyncPostInitStep> pavSyncPostInitStepProvider) {
    this.module = module;
    this.pavSyncPostInitStepProvider = pavSyncPostInitStepProvider;
  }

  @Override
  public PostInitializationStep get() {
    // The concrete step comes from the provider first; the module can then wrap it or return it
    // unchanged.
    return providePavSyncPostInitStep(module, pavSyncPostInitStepProvider.get());
  }

  public static PavInternalProviderModule_ProvidePavSyncPostInitStepFactory create(
      PavInternalProviderModule module,
      Provider<PavSyncPostInitStep> pavSyncPostInitStepProvider) {
    return new PavInternalProviderModule_ProvidePavSyncPostInitStepFactory(module, pavSyncPostInitStepProvider);
  }

  public static PostInitializationStep providePavSyncPostInitStep(PavInternalProviderModule module,
      PavSyncPostInitStep pavSyncPostInitStep) {
    return Preconditions.checkNotNull(module.providePavSyncPostInitStep(pavSyncPostInitStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
