/*
 * Provides MarkAnimationCompleteUseCaseImpl instances built on an AnimationButtonLocalRepository,
 * which arrives through a Provider and is unwrapped only when get is called.
 */
package com.ralleria.android.neutron.animationbuttons.internal.usecases;

import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAnimationCompleteUseCaseImpl_Factory implements Factory<MarkAnimationCompleteUseCaseImpl> {
  private final Provider<AnimationButtonLocalRepository> animationButtonLocalRepositoryProvider;

  public MarkAnimationCompleteUseCaseImpl_Factory(
      Provider<AnimationButtonLocalRepository> animationButtonLocalRepositoryProvider) {
    this.animationButtonLocalRepositoryProvider = animationButtonLocalRepositoryProvider;
  }

  /**
   * Each call resolves the repository provider and wraps the result in a fresh use case, so this
   * factory never reuses a use case object; any sharing comes from the repository that the
   * provider hands back.
   */
  @Override
  public MarkAnimationCompleteUseCaseImpl get() {
    return newInstance(animationButtonLocalRepositoryProvider.get());
  }

  public static MarkAnimationCompleteUseCaseImpl_Factory create(
      Provider<AnimationButtonLocalRepository> animationButtonLocalRepositoryProvider) {
    return new MarkAnimationCompleteUseCaseImpl_Factory(animationButtonLocalRepositoryProvider);
  }

  public static MarkAnimationCompleteUseCaseImpl newInstance(
      AnimationButtonLocalRepository animationButtonLocalRepository) {
    return new MarkAnimationCompleteUseCaseImpl(animationButtonLocalRepository);
  }
}
