/*
 * Produces VideoNavigatorFactoryImpl objects, each wrapping a VideoItemCreator obtained from the
 * stored provider when get runs.
 */
package com.ralleria.android.neutron.player.internal.navigation;

import com.ralleria.android.neutron.modulesapi.player.model.VideoItemCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoNavigatorFactoryImpl_Factory implements Factory<VideoNavigatorFactoryImpl> {
  private final Provider<VideoItemCreator> videoItemCreatorProvider;

  public VideoNavigatorFactoryImpl_Factory(Provider<VideoItemCreator> videoItemCreatorProvider) {
    this.videoItemCreatorProvider = videoItemCreatorProvider;
  }

  @Override
  public VideoNavigatorFactoryImpl get() {
    // A new VideoNavigatorFactoryImpl is created on every call. VideoItemConverter_Factory and
    // GetFirstEpisodeForSeriesUseCaseImpl_Factory also request the VideoItemCreator type, and
    // whether they share one instance depends on its binding.
    return newInstance(videoItemCreatorProvider.get());
  }

  public static VideoNavigatorFactoryImpl_Factory create(
      Provider<VideoItemCreator> videoItemCreatorProvider) {
    return new VideoNavigatorFactoryImpl_Factory(videoItemCreatorProvider);
  }

  public static VideoNavigatorFactoryImpl newInstance(VideoItemCreator videoItemCreator) {
    return new VideoNavigatorFactoryImpl(videoItemCreator);
  }
}
