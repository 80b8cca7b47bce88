/*
 * Builds AnimationButtonMapper objects, each wrapping a ResourceMapper taken from a provider. The
 * provider is held and queried only inside get(), so every get() call yields a new mapper around
 * whatever ResourceMapper the provider then returns.
 */
package com.ralleria.android.neutron.animationbuttons.internal.download;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimationButtonMapper_Factory implements Factory<AnimationButtonMapper> {
  private final Provider<ResourceMapper> resourceMapperProvider;

  public AnimationButtonMapper_Factory(Provider<ResourceMapper> resourceMapperProvider) {
    this.resourceMapperProvider = resourceMapperProvider;
  }

  @Override
  public AnimationButtonMapper get() {
    return newInstance(resourceMapperProvider.get());
  }

  public static AnimationButtonMapper_Factory create(
      Provider<ResourceMapper> resourceMapperProvider) {
    return new AnimationButtonMapper_Factory(resourceMapperProvider);
  }

  /**
   * Bypasses the provider when a ResourceMapper is already at hand.
   */
  public static AnimationButtonMapper newInstance(ResourceMapper resourceMapper) {
    return new AnimationButtonMapper(resourceMapper);
  }
}
