/*
 * Supplies the assisted factory for AnimationPlayerLifecycleObserver, holding the use case and
 * player providers that factory needs.
 */
package com.ralleria.android.neutron.animationbuttons.internal.ui;

import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlayer;
import com.ralleria.android.neutron.modulesapi.animationbuttons.MarkAnimationCompleteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimationPlayerLifecycleObserver_AssistedFactory_Factory implements Factory<AnimationPlayerLifecycleObserver_AssistedFactory> {
  private final Provider<MarkAnimationCompleteUseCase> markAnimationCompleteUseCaseProvider;

  private final Provider<FlumpAnimationPlayer> animationPlayerProvider;

  public AnimationPlayerLifecycleObserver_AssistedFactory_Factory(
      Provider<MarkAnimationCompleteUseCase> markAnimationCompleteUseCaseProvider,
      Provider<FlumpAnimationPlayer> animationPlayerProvider) {
    this.markAnimationCompleteUseCaseProvider = markAnimationCompleteUseCaseProvider;
    this.animationPlayerProvider = animationPlayerProvider;
  }

  /**
   * Unlike the other factories here, get passes the providers themselves rather than their values.
   * The use case and the player are therefore resolved later, once per createAndAttachToLifecycle
   * call, and each observer gets whatever the providers return at that moment.
   */
  @Override
  public AnimationPlayerLifecycleObserver_AssistedFactory get() {
    return newInstance(markAnimationCompleteUseCaseProvider, animationPlayerProvider);
  }

  public static AnimationPlayerLifecycleObserver_AssistedFactory_Factory create(
      Provider<MarkAnimationCompleteUseCase> markAnimationCompleteUseCaseProvider,
      Provider<FlumpAnimationPlayer> animationPlayerProvider) {
    return new AnimationPlayerLifecycleObserver_AssistedFactory_Factory(markAnimationCompleteUseCaseProvider, animationPlayerProvider);
  }

  /**
   * Also takes providers rather than resolved objects, matching the assisted factory's
   * constructor; a single fixed value would have to be wrapped in a Provider before it could be
   * passed here.
   */
  public static AnimationPlayerLifecycleObserver_AssistedFactory newInstance(
      Provider<MarkAnimationCompleteUseCase> markAnimationCompleteUseCaseProvider,
      Provider<FlumpAnimationPlayer> animationPlayerProvider) {
    return new AnimationPlayerLifecycleObserver_AssistedFactory(markAnimationCompleteUseCaseProvider, animationPlayerProvider);
  }
}
