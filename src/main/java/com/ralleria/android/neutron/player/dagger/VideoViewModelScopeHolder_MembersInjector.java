/*
 * Injects the ScopedViewModelFactory for VideoPageViewViewModel into an existing
 * VideoViewModelScopeHolder by writing straight into the holder's videoPageViewViewModelFactory
 * field.
 */
package com.ralleria.android.neutron.player.dagger;

import com.ralleria.android.neutron.commons.viewmodel.ScopedViewModelFactory;
import com.ralleria.android.neutron.player.VideoPageViewViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoViewModelScopeHolder_MembersInjector implements MembersInjector<VideoViewModelScopeHolder> {
  private final Provider<ScopedViewModelFactory<VideoPageViewViewModel>> videoPageViewViewModelFactoryProvider;

  public VideoViewModelScopeHolder_MembersInjector(
      Provider<ScopedViewModelFactory<VideoPageViewViewModel>> videoPageViewViewModelFactoryProvider) {
    this.videoPageViewViewModelFactoryProvider = videoPageViewViewModelFactoryProvider;
  }

  public static MembersInjector<VideoViewModelScopeHolder> create(
      Provider<ScopedViewModelFactory<VideoPageViewViewModel>> videoPageViewViewModelFactoryProvider) {
    return new VideoViewModelScopeHolder_MembersInjector(videoPageViewViewModelFactoryProvider);
  }

  /**
   * Calls the provider once per injection and stores the result. Injecting the same holder twice
   * replaces the field with whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(VideoViewModelScopeHolder instance) {
    injectVideoPageViewViewModelFactory(instance, videoPageViewViewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly. This compiles only because the field is not private and this class
   * shares the holder's package.
   */
  public static void injectVideoPageViewViewModelFactory(VideoViewModelScopeHolder instance,
      ScopedViewModelFactory<VideoPageViewViewModel> videoPageViewViewModelFactory) {
    instance.videoPageViewViewModelFactory = videoPageViewViewModelFactory;
  }
}
