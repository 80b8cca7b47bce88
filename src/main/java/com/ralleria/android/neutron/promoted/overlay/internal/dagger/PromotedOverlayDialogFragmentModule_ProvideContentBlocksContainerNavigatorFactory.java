/*
 * Builds a ContentBlocksContainerNavigator for the promoted overlay dialog by passing a navigator
 * factory and the dialog fragment to
 * PromotedOverlayDialogFragmentModule.provideContentBlocksContainerNavigator. An instance is made
 * through create and answers requests through get. get pulls current values from both providers
 * and routes them through the static provide method, which rejects a null result.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.dagger;

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigator;
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigatorFactory;
import com.ralleria.android.neutron.promoted.overlay.internal.PromotedOverlayDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotedOverlayDialogFragmentModule_ProvideContentBlocksContainerNavigatorFactory implements Factory<ContentBlocksContainerNavigator> {
  /**
   * The module instance whose provide method does the real construction; the static helper
   * receives it as an explicit argument.
   */
  private final PromotedOverlayDialogFragmentModule module;

  private final Provider<ContentBlocksContainerNavigatorFactory> contentBlocksContainerNavigatorFactoryProvider;

  private final Provider<PromotedOverlayDialogFragment> fragmentProvider;

  public PromotedOverlayDialogFragmentModule_ProvideContentBlocksContainerNavigatorFactory(
      PromotedOverlayDialogFragmentModule module,
      Provider<ContentBlocksContainerNavigatorFactory> contentBlocksContainerNavigatorFactoryProvider,
      Provider<PromotedOverlayDialogFragment> fragmentProvider) {
    this.module = module;
    this.contentBlocksContainerNavigatorFactoryProvider = contentBlocksContainerNavigatorFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ContentBlocksContainerNavigator get() {
    // Both providers are resolved at call time, factory first and then fragment, so get uses
    // whatever they return at that moment rather than values captured at construction.
    return provideContentBlocksContainerNavigator(module, contentBlocksContainerNavigatorFactoryProvider.get(), fragmentProvider.get());
  }

  public static PromotedOverlayDialogFragmentModule_ProvideContentBlocksContainerNavigatorFactory create(
      PromotedOverlayDialogFragmentModule module,
      Provider<ContentBlocksContainerNavigatorFactory> contentBlocksContainerNavigatorFactoryProvider,
      Provider<PromotedOverlayDialogFragment> fragmentProvider) {
    return new PromotedOverlayDialogFragmentModule_ProvideContentBlocksContainerNavigatorFactory(module, contentBlocksContainerNavigatorFactoryProvider, fragmentProvider);
  }

  public static ContentBlocksContainerNavigator provideContentBlocksContainerNavigator(
      PromotedOverlayDialogFragmentModule instance,
      ContentBlocksContainerNavigatorFactory contentBlocksContainerNavigatorFactory,
      PromotedOverlayDialogFragment fragment) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null, so a missing navigator fails at injection rather than at first use.
    return Preconditions.checkNotNull(instance.provideContentBlocksContainerNavigator(contentBlocksContainerNavigatorFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
