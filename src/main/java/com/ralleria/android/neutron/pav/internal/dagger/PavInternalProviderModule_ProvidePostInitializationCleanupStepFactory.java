/*
 * Exposes PavCleanupPostInitStep as a PostInitializationStep through the module's
 * providePostInitializationCleanupStep. On each get the concrete cleanup step is taken from its
 * provider and handed to the module. The static method applies a null check, so the module cannot
 * hand out a null step.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep;
import com.ralleria.android.neutron.pav.internal.usecase.PavCleanupPostInitStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its output type is PostInitializationStep, the same type the sync and plain post-init factories
 * return. A consumer can tell the three apart only through how the binding is qualified or
 * collected outside this factory.
 */
public final class PavInternalProviderModule_ProvidePostInitializationCleanupStepFactory implements Factory<PostInitializationStep> {
  private final PavInternalProviderModule module;

  private final Provider<PavCleanupPostInitStep> pavCleanupPostInitStepProvider;

  public PavInternalProviderModule_ProvidePostInitializationCleanupStepFactory(
      PavInternalProviderModule module,
      Provider<PavCleanupPostInitStep> pavCleanupPostInitStepProvider) {
    this.module = module;
    this.pavCleanupPostInitStepProvider = pavCleanupPostInitStepProvider;
  }

  @Override
  public PostInitializationStep get() {
    // The provider is asked again on every call, so any sharing of the cleanup step depends on
    // that provider's scope.
    return providePostInitializationCleanupStep(module, pavCleanupPostInitStepProvider.get());
  }

  public static PavInternalProviderModule_ProvidePostInitializationCleanupStepFactory create(
      PavInternalProviderModule module,
      Provider<PavCleanupPostInitStep> pavCleanupPostInitStepProvider) {
    return new PavInternalProviderModule_ProvidePostInitializationCleanupStepFactory(module, pavCleanupPostInitStepProvider);
  }

  public static PostInitializationStep providePostInitializationCleanupStep(
      PavInternalProviderModule module, PavCleanupPostInitStep pavCleanupPostInitStep) {
    return Preconditions.checkNotNull(module.providePostInitializationCleanupStep(pavCleanupPostInitStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
