/*
 * Builds an AnimationButtonsNavigator for a ContentBlocksFragment. On each get(), the stored
 * ContentBlocksFragmentModule receives an AnimationButtonsNavigatorFactory and the fragment, both
 * drawn from providers in that order, and decides how to combine them. The static provide method
 * makes that call and turns a null result into a NullPointerException, so get() returns either a
 * non-null navigator or an exception.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.contentblocks.ContentBlocksFragment;
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsNavigator;
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksFragmentModule_ProvideAnimationButtonsNavigatorFactory implements Factory<AnimationButtonsNavigator> {
  private final ContentBlocksFragmentModule module;

  /**
   * Supplies the factory that the module uses to make the navigator.
   */
  private final Provider<AnimationButtonsNavigatorFactory> animationButtonsNavigatorFactoryProvider;

  /**
   * Supplies the fragment the navigator is created for; it is read once per get().
   */
  private final Provider<ContentBlocksFragment> fragmentProvider;

  public ContentBlocksFragmentModule_ProvideAnimationButtonsNavigatorFactory(
      ContentBlocksFragmentModule module,
      Provider<AnimationButtonsNavigatorFactory> animationButtonsNavigatorFactoryProvider,
      Provider<ContentBlocksFragment> fragmentProvider) {
    this.module = module;
    this.animationButtonsNavigatorFactoryProvider = animationButtonsNavigatorFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AnimationButtonsNavigator get() {
    // The factory provider is resolved before the fragment provider, which matters only if either
    // lookup has side effects.
    return provideAnimationButtonsNavigator(module, animationButtonsNavigatorFactoryProvider.get(), fragmentProvider.get());
  }

  public static ContentBlocksFragmentModule_ProvideAnimationButtonsNavigatorFactory create(
      ContentBlocksFragmentModule module,
      Provider<AnimationButtonsNavigatorFactory> animationButtonsNavigatorFactoryProvider,
      Provider<ContentBlocksFragment> fragmentProvider) {
    return new ContentBlocksFragmentModule_ProvideAnimationButtonsNavigatorFactory(module, animationButtonsNavigatorFactoryProvider, fragmentProvider);
  }

  public static AnimationButtonsNavigator provideAnimationButtonsNavigator(
      ContentBlocksFragmentModule instance,
      AnimationButtonsNavigatorFactory animationButtonsNavigatorFactory,
      ContentBlocksFragment fragment) {
    // The null check enforces the module method's non-@Nullable contract.
    return Preconditions.checkNotNull(instance.provideAnimationButtonsNavigator(animationButtonsNavigatorFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
