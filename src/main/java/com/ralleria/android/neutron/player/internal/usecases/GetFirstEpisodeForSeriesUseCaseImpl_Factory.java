/*
 * Supplies GetFirstEpisodeForSeriesUseCaseImpl by pairing a GetFirstEpisodeUseCase with a
 * VideoItemCreator. Both providers are stored up front and resolved only when get is called, after
 * which newInstance runs the constructor.
 */
package com.ralleria.android.neutron.player.internal.usecases;

import com.ralleria.android.neutron.modulesapi.domain.usecase.GetFirstEpisodeUseCase;
import com.ralleria.android.neutron.modulesapi.player.model.VideoItemCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFirstEpisodeForSeriesUseCaseImpl_Factory implements Factory<GetFirstEpisodeForSeriesUseCaseImpl> {
  private final Provider<GetFirstEpisodeUseCase> getFirstEpisodeUseCaseProvider;

  private final Provider<VideoItemCreator> videoItemCreatorProvider;

  public GetFirstEpisodeForSeriesUseCaseImpl_Factory(
      Provider<GetFirstEpisodeUseCase> getFirstEpisodeUseCaseProvider,
      Provider<VideoItemCreator> videoItemCreatorProvider) {
    this.getFirstEpisodeUseCaseProvider = getFirstEpisodeUseCaseProvider;
    this.videoItemCreatorProvider = videoItemCreatorProvider;
  }

  @Override
  public GetFirstEpisodeForSeriesUseCaseImpl get() {
    // Each call resolves the episode use case first, then the creator, and builds a new use case
    // object. This factory keeps no instance of its own between calls.
    return newInstance(getFirstEpisodeUseCaseProvider.get(), videoItemCreatorProvider.get());
  }

  public static GetFirstEpisodeForSeriesUseCaseImpl_Factory create(
      Provider<GetFirstEpisodeUseCase> getFirstEpisodeUseCaseProvider,
      Provider<VideoItemCreator> videoItemCreatorProvider) {
    return new GetFirstEpisodeForSeriesUseCaseImpl_Factory(getFirstEpisodeUseCaseProvider, videoItemCreatorProvider);
  }

  /**
   * Builds the use case straight from the two values, with no providers involved.
   */
  public static GetFirstEpisodeForSeriesUseCaseImpl newInstance(
      GetFirstEpisodeUseCase getFirstEpisodeUseCase, VideoItemCreator videoItemCreator) {
    return new GetFirstEpisodeForSeriesUseCaseImpl(getFirstEpisodeUseCase, videoItemCreator);
  }
}
