/*
 * Supplies PerformOnlyAsyncPostInitializationUseCase to Dagger with a Set of
 * PostInitializationStep, which is taken from the held Provider when get() runs and passed
 * unchanged to the constructor through newInstance().
 */
package com.ralleria.android.neutron.core.splash.init;

import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class PerformOnlyAsyncPostInitializationUseCase_Factory implements Factory<PerformOnlyAsyncPostInitializationUseCase> {
  /**
   * Passed on as one Set: this factory neither filters nor orders its steps, and an empty set is
   * handed over as is.
   */
  private final Provider<Set<PostInitializationStep>> postInitStepsProvider;

  public PerformOnlyAsyncPostInitializationUseCase_Factory(
      Provider<Set<PostInitializationStep>> postInitStepsProvider) {
    this.postInitStepsProvider = postInitStepsProvider;
  }

  @Override
  public PerformOnlyAsyncPostInitializationUseCase get() {
    return newInstance(postInitStepsProvider.get());
  }

  public static PerformOnlyAsyncPostInitializationUseCase_Factory create(
      Provider<Set<PostInitializationStep>> postInitStepsProvider) {
    return new PerformOnlyAsyncPostInitializationUseCase_Factory(postInitStepsProvider);
  }

  public static PerformOnlyAsyncPostInitializationUseCase newInstance(
      Set<PostInitializationStep> postInitSteps) {
    return new PerformOnlyAsyncPostInitializationUseCase(postInitSteps);
  }
}
