/*
 * Supplies a VideoNavigator by resolving a VideoNavigatorFactory and the ContentBlocksFragment
 * from their providers and passing both to the module's provideVideoNavigator method. The
 * providers are stored at construction and resolved only inside get, the factory first and then
 * the fragment, on every call, with no caching in this class. The static provideVideoNavigator
 * helper makes the call and turns a null result into a NullPointerException.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.contentblocks.ContentBlocksFragment;
import com.ralleria.android.neutron.modulesapi.player.VideoNavigator;
import com.ralleria.android.neutron.modulesapi.player.VideoNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksFragmentModule_ProvideVideoNavigatorFactory implements Factory<VideoNavigator> {
  private final ContentBlocksFragmentModule module;

  private final Provider<VideoNavigatorFactory> videoNavigatorFactoryProvider;

  private final Provider<ContentBlocksFragment> fragmentProvider;

  /**
   * Only assigns fields; no dependency is requested until get.
   */
  public ContentBlocksFragmentModule_ProvideVideoNavigatorFactory(ContentBlocksFragmentModule module,
      Provider<VideoNavigatorFactory> videoNavigatorFactoryProvider,
      Provider<ContentBlocksFragment> fragmentProvider) {
    this.module = module;
    this.videoNavigatorFactoryProvider = videoNavigatorFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public VideoNavigator get() {
    // Each call resolves both providers again and asks the module for a new result.
    return provideVideoNavigator(module, videoNavigatorFactoryProvider.get(), fragmentProvider.get());
  }

  public static ContentBlocksFragmentModule_ProvideVideoNavigatorFactory create(
      ContentBlocksFragmentModule module,
      Provider<VideoNavigatorFactory> videoNavigatorFactoryProvider,
      Provider<ContentBlocksFragment> fragmentProvider) {
    return new ContentBlocksFragmentModule_ProvideVideoNavigatorFactory(module, videoNavigatorFactoryProvider, fragmentProvider);
  }

  public static VideoNavigator provideVideoNavigator(ContentBlocksFragmentModule instance,
      VideoNavigatorFactory videoNavigatorFactory, ContentBlocksFragment fragment) {
    return Preconditions.checkNotNull(instance.provideVideoNavigator(videoNavigatorFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
