/*
 * Builds a PavNavigator through ContentBlocksFragmentModule.providePavNavigator from a
 * PavNavigatorFactory and the ContentBlocksFragment. Both inputs come from providers captured in
 * the constructor and are read on every get(). The static method performs the module call and
 * requires a non-null result, and it can also be invoked directly with ready values.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.contentblocks.ContentBlocksFragment;
import com.ralleria.android.neutron.modulesapi.pav.PavNavigator;
import com.ralleria.android.neutron.modulesapi.pav.PavNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksFragmentModule_ProvidePavNavigatorFactory implements Factory<PavNavigator> {
  private final ContentBlocksFragmentModule module;

  /**
   * Provides the PavNavigatorFactory, which is passed first to the module.
   */
  private final Provider<PavNavigatorFactory> pavNavigatorFactoryProvider;

  private final Provider<ContentBlocksFragment> fragmentProvider;

  public ContentBlocksFragmentModule_ProvidePavNavigatorFactory(ContentBlocksFragmentModule module,
      Provider<PavNavigatorFactory> pavNavigatorFactoryProvider,
      Provider<ContentBlocksFragment> fragmentProvider) {
    this.module = module;
    this.pavNavigatorFactoryProvider = pavNavigatorFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PavNavigator get() {
    // Two provider lookups happen per call, with the factory fetched before the fragment.
    return providePavNavigator(module, pavNavigatorFactoryProvider.get(), fragmentProvider.get());
  }

  public static ContentBlocksFragmentModule_ProvidePavNavigatorFactory create(
      ContentBlocksFragmentModule module,
      Provider<PavNavigatorFactory> pavNavigatorFactoryProvider,
      Provider<ContentBlocksFragment> fragmentProvider) {
    return new ContentBlocksFragmentModule_ProvidePavNavigatorFactory(module, pavNavigatorFactoryProvider, fragmentProvider);
  }

  public static PavNavigator providePavNavigator(ContentBlocksFragmentModule instance,
      PavNavigatorFactory pavNavigatorFactory, ContentBlocksFragment fragment) {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.providePavNavigator(pavNavigatorFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
