/*
 * Produces AnimationButtonsMapper objects, each built around an AnimationButtonMapper obtained
 * from a provider when get() is called. The mappers form a chain: this factory needs the
 * AnimationButtonMapper binding, which in turn needs a ResourceMapper.
 */
package com.ralleria.android.neutron.animationbuttons.internal.download;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimationButtonsMapper_Factory implements Factory<AnimationButtonsMapper> {
  private final Provider<AnimationButtonMapper> animationButtonMapperProvider;

  public AnimationButtonsMapper_Factory(
      Provider<AnimationButtonMapper> animationButtonMapperProvider) {
    this.animationButtonMapperProvider = animationButtonMapperProvider;
  }

  @Override
  public AnimationButtonsMapper get() {
    // A new AnimationButtonsMapper is created on every call.
    return newInstance(animationButtonMapperProvider.get());
  }

  public static AnimationButtonsMapper_Factory create(
      Provider<AnimationButtonMapper> animationButtonMapperProvider) {
    return new AnimationButtonsMapper_Factory(animationButtonMapperProvider);
  }

  public static AnimationButtonsMapper newInstance(
      AnimationButtonMapper animationButtonMapper) {
    return new AnimationButtonsMapper(animationButtonMapper);
  }
}
