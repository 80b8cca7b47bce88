/*
 * Exposes PavPostInitStep as a PostInitializationStep by forwarding it through the module's
 * providePostInitializationStep. get fetches the concrete step from its provider on every call and
 * passes it on. The static method throws NullPointerException if the module returns null.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep;
import com.ralleria.android.neutron.pav.internal.usecase.PavPostInitStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Shares its output type, PostInitializationStep, with the sync and cleanup step factories.
 */
public final class PavInternalProviderModule_ProvidePostInitializationStepFactory implements Factory<PostInitializationStep> {
  private final PavInternalProviderModule module;

  private final Provider<PavPostInitStep> pavPostInitStepProvider;

  public PavInternalProviderModule_ProvidePostInitializationStepFactory(
      PavInternalProviderModule module, Provider<PavPostInitStep> pavPostInitStepProvider) {
    this.module = module;
    this.pavPostInitStepProvider = pavPostInitStepProvider;
  }

  @Override
  public PostInitializationStep get() {
    return providePostInitializationStep(module, pavPostInitStepProvider.get());
  }

  public static PavInternalProviderModule_ProvidePostInitializationStepFactory create(
      PavInternalProviderModule module, Provider<PavPostInitStep> pavPostInitStepProvider) {
    return new PavInternalProviderModule_ProvidePostInitializationStepFactory(module, pavPostInitStepProvider);
  }

  public static PostInitializationStep providePostInitializationStep(PavInternalProviderModule module,
      PavPostInitStep pavPostInitStep) {
    // A null from the module stops here with a NullPointerException, so it never reaches the code
    // that runs post-initialization steps.
    return Preconditions.checkNotNull(module.providePostInitializationStep(pavPostInitStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
