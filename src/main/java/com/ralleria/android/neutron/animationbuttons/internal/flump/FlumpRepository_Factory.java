/*
 * Creates FlumpRepository objects whose single dependency, a FlumpAnimationSource, comes from an
 * injected Provider; get delegates to newInstance, which can also be called directly with a source
 * already in hand.
 */
package com.ralleria.android.neutron.animationbuttons.internal.flump;

import com.obvitro.olmec.media.flump.managing.FlumpAnimationSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlumpRepository_Factory implements Factory<FlumpRepository> {
  private final Provider<FlumpAnimationSource> flumpAnimationSourceProvider;

  public FlumpRepository_Factory(Provider<FlumpAnimationSource> flumpAnimationSourceProvider) {
    this.flumpAnimationSourceProvider = flumpAnimationSourceProvider;
  }

  /**
   * Nothing is cached here: each call asks the provider for a source and wraps it in a new
   * repository.
   */
  @Override
  public FlumpRepository get() {
    return newInstance(flumpAnimationSourceProvider.get());
  }

  public static FlumpRepository_Factory create(
      Provider<FlumpAnimationSource> flumpAnimationSourceProvider) {
    return new FlumpRepository_Factory(flumpAnimationSourceProvider);
  }

  public static FlumpRepository newInstance(FlumpAnimationSource flumpAnimationSource) {
    return new FlumpRepository(flumpAnimationSource);
  }
}
