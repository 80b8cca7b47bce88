/*
 * Builds LocalStorageAnimationSource objects from a DensityProvider and an AnimationsDirectories,
 * each reached through a Provider; these are the same two types that the other factories in this
 * package construct.
 */
package com.ralleria.android.neutron.animationbuttons.internal.flump;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorageAnimationSource_Factory implements Factory<LocalStorageAnimationSource> {
  /**
   * Holds a Provider that wraps a DensityProvider, not a DensityProvider itself; get calls it once
   * for each object it builds.
   */
  private final Provider<DensityProvider> densityProvider;

  private final Provider<AnimationsDirectories> animationsDirectoriesProvider;

  public LocalStorageAnimationSource_Factory(Provider<DensityProvider> densityProvider,
      Provider<AnimationsDirectories> animationsDirectoriesProvider) {
    this.densityProvider = densityProvider;
    this.animationsDirectoriesProvider = animationsDirectoriesProvider;
  }

  @Override
  public LocalStorageAnimationSource get() {
    return newInstance(densityProvider.get(), animationsDirectoriesProvider.get());
  }

  public static LocalStorageAnimationSource_Factory create(
      Provider<DensityProvider> densityProvider,
      Provider<AnimationsDirectories> animationsDirectoriesProvider) {
    return new LocalStorageAnimationSource_Factory(densityProvider, animationsDirectoriesProvider);
  }

  /**
   * Argument order mirrors the constructor, density first and directories second; because the two
   * types differ, swapping them fails to compile rather than wiring the wrong object.
   */
  public static LocalStorageAnimationSource newInstance(DensityProvider densityProvider,
      AnimationsDirectories animationsDirectories) {
    return new LocalStorageAnimationSource(densityProvider, animationsDirectories);
  }
}
