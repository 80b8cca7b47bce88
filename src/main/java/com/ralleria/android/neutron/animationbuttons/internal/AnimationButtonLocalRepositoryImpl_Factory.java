/*
 * Builds AnimationButtonLocalRepositoryImpl objects for Dagger from two providers, one for the
 * AnimationButtonQueue and one for SingletonDisposables. The providers are stored at construction
 * and asked for values only when get() runs, so each get() call constructs a new repository from
 * whatever the providers hand back at that moment.
 */
package com.ralleria.android.neutron.animationbuttons.internal;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.animationbuttons.internal.queue.AnimationButtonQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimationButtonLocalRepositoryImpl_Factory implements Factory<AnimationButtonLocalRepositoryImpl> {
  private final Provider<AnimationButtonQueue> animationButtonQueueProvider;

  private final Provider<SingletonDisposables> singletonDisposablesProvider;

  public AnimationButtonLocalRepositoryImpl_Factory(
      Provider<AnimationButtonQueue> animationButtonQueueProvider,
      Provider<SingletonDisposables> singletonDisposablesProvider) {
    this.animationButtonQueueProvider = animationButtonQueueProvider;
    this.singletonDisposablesProvider = singletonDisposablesProvider;
  }

  @Override
  public AnimationButtonLocalRepositoryImpl get() {
    // Java evaluates arguments left to right, so the queue provider is asked before the
    // disposables provider.
    return newInstance(animationButtonQueueProvider.get(), singletonDisposablesProvider.get());
  }

  public static AnimationButtonLocalRepositoryImpl_Factory create(
      Provider<AnimationButtonQueue> animationButtonQueueProvider,
      Provider<SingletonDisposables> singletonDisposablesProvider) {
    return new AnimationButtonLocalRepositoryImpl_Factory(animationButtonQueueProvider, singletonDisposablesProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a repository without wrapping them in
   * providers.
   */
  public static AnimationButtonLocalRepositoryImpl newInstance(
      AnimationButtonQueue animationButtonQueue, SingletonDisposables singletonDisposables) {
    return new AnimationButtonLocalRepositoryImpl(animationButtonQueue, singletonDisposables);
  }
}
