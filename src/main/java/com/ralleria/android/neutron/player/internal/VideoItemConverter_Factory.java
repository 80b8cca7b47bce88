/*
 * Supplies VideoItemConverter instances by combining a VideoItemCreator with a
 * GetFirstEpisodeForSeriesUseCase. The providers are held from construction. get resolves both of
 * them and hands the results to newInstance, which calls the converter's constructor.
 */
package com.ralleria.android.neutron.player.internal;

import com.ralleria.android.neutron.modulesapi.player.GetFirstEpisodeForSeriesUseCase;
import com.ralleria.android.neutron.modulesapi.player.model.VideoItemCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoItemConverter_Factory implements Factory<VideoItemConverter> {
  private final Provider<VideoItemCreator> videoItemCreatorProvider;

  private final Provider<GetFirstEpisodeForSeriesUseCase> getFirstEpisodeForSeriesUseCaseProvider;

  public VideoItemConverter_Factory(Provider<VideoItemCreator> videoItemCreatorProvider,
      Provider<GetFirstEpisodeForSeriesUseCase> getFirstEpisodeForSeriesUseCaseProvider) {
    this.videoItemCreatorProvider = videoItemCreatorProvider;
    this.getFirstEpisodeForSeriesUseCaseProvider = getFirstEpisodeForSeriesUseCaseProvider;
  }

  @Override
  public VideoItemConverter get() {
    // The creator is requested before the use case, following Java's left-to-right argument
    // evaluation, and a new converter is returned on every call.
    return newInstance(videoItemCreatorProvider.get(), getFirstEpisodeForSeriesUseCaseProvider.get());
  }

  public static VideoItemConverter_Factory create(Provider<VideoItemCreator> videoItemCreatorProvider,
      Provider<GetFirstEpisodeForSeriesUseCase> getFirstEpisodeForSeriesUseCaseProvider) {
    return new VideoItemConverter_Factory(videoItemCreatorProvider, getFirstEpisodeForSeriesUseCaseProvider);
  }

  /**
   * Static path for building a converter from values already in hand, without providers.
   */
  public static VideoItemConverter newInstance(VideoItemCreator videoItemCreator,
      GetFirstEpisodeForSeriesUseCase getFirstEpisodeForSeriesUseCase) {
    return new VideoItemConverter(videoItemCreator, getFirstEpisodeForSeriesUseCase);
  }
}
