/*
 * Supplies PerformOnlySynchronousPostInitializationUseCase to Dagger; get() pulls the Set of
 * PostInitializationStep from its provider and builds a new use case with it through
 * newInstance().
 */
package com.ralleria.android.neutron.core.splash.init;

import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class PerformOnlySynchronousPostInitializationUseCase_Factory implements Factory<PerformOnlySynchronousPostInitializationUseCase> {
  /**
   * Has the same element type as the async use case's dependency; any choice of which steps run
   * synchronously is left to the use case, since this factory passes the whole set.
   */
  private final Provider<Set<PostInitializationStep>> postInitStepsProvider;

  public PerformOnlySynchronousPostInitializationUseCase_Factory(
      Provider<Set<PostInitializationStep>> postInitStepsProvider) {
    this.postInitStepsProvider = postInitStepsProvider;
  }

  @Override
  public PerformOnlySynchronousPostInitializationUseCase get() {
    // The set is resolved on every call, so each use case gets whatever the provider yields at
    // that moment.
    return newInstance(postInitStepsProvider.get());
  }

  public static PerformOnlySynchronousPostInitializationUseCase_Factory create(
      Provider<Set<PostInitializationStep>> postInitStepsProvider) {
    return new PerformOnlySynchronousPostInitializationUseCase_Factory(postInitStepsProvider);
  }

  public static PerformOnlySynchronousPostInitializationUseCase newInstance(
      Set<PostInitializationStep> postInitSteps) {
    return new PerformOnlySynchronousPostInitializationUseCase(postInitSteps);
  }
}
