/*
 * Produces AnimationButtonQueue instances backed by an AnimationButtonDao supplied through a
 * Provider.
 */
package com.ralleria.android.neutron.animationbuttons.internal.queue;

import com.ralleria.android.neutron.animationbuttons.db.AnimationButtonDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimationButtonQueue_Factory implements Factory<AnimationButtonQueue> {
  private final Provider<AnimationButtonDao> animationButtonDaoProvider;

  public AnimationButtonQueue_Factory(Provider<AnimationButtonDao> animationButtonDaoProvider) {
    this.animationButtonDaoProvider = animationButtonDaoProvider;
  }

  /**
   * Each call resolves the DAO provider and constructs a new queue, so whether queues share one
   * DAO depends only on what that provider returns.
   */
  @Override
  public AnimationButtonQueue get() {
    return newInstance(animationButtonDaoProvider.get());
  }

  public static AnimationButtonQueue_Factory create(
      Provider<AnimationButtonDao> animationButtonDaoProvider) {
    return new AnimationButtonQueue_Factory(animationButtonDaoProvider);
  }

  public static AnimationButtonQueue newInstance(AnimationButtonDao animationButtonDao) {
    return new AnimationButtonQueue(animationButtonDao);
  }
}
