/*
 * Fills the animationPlayerLifecycleObserverFactory field of an AnimationDialogFragment that
 * already exists, since the injector does not construct the fragment itself; injectMembers
 * resolves the provider and hands the value to the static helper, which makes the assignment.
 */
package com.ralleria.android.neutron.animationbuttons.internal.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnimationDialogFragment_MembersInjector implements MembersInjector<AnimationDialogFragment> {
  private final Provider<AnimationPlayerLifecycleObserver.Factory> animationPlayerLifecycleObserverFactoryProvider;

  public AnimationDialogFragment_MembersInjector(
      Provider<AnimationPlayerLifecycleObserver.Factory> animationPlayerLifecycleObserverFactoryProvider) {
    this.animationPlayerLifecycleObserverFactoryProvider = animationPlayerLifecycleObserverFactoryProvider;
  }

  public static MembersInjector<AnimationDialogFragment> create(
      Provider<AnimationPlayerLifecycleObserver.Factory> animationPlayerLifecycleObserverFactoryProvider) {
    return new AnimationDialogFragment_MembersInjector(animationPlayerLifecycleObserverFactoryProvider);
  }

  @Override
  public void injectMembers(AnimationDialogFragment instance) {
    injectAnimationPlayerLifecycleObserverFactory(instance, animationPlayerLifecycleObserverFactoryProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so the field must stay visible to this
   * package and not become private; code that reads it before injectMembers runs sees whatever
   * value it held before.
   */
  public static void injectAnimationPlayerLifecycleObserverFactory(AnimationDialogFragment instance,
      AnimationPlayerLifecycleObserver.Factory animationPlayerLifecycleObserverFactory) {
    instance.animationPlayerLifecycleObserverFactory = animationPlayerLifecycleObserverFactory;
  }
}
