/*
 * Builds an InitialVideoItemProviderImpl from the activity's VideoActivity.Argument, a
 * VideoItemConverter and a GetFirstEpisodeForSeriesUseCase. The constructor or the static create
 * only stores the three providers. Each get call then pulls one value from every provider and
 * passes them to newInstance, which calls the constructor.
 */
package com.ralleria.android.neutron.player.internal;

import com.ralleria.android.neutron.modulesapi.player.GetFirstEpisodeForSeriesUseCase;
import com.ralleria.android.neutron.player.VideoActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialVideoItemProviderImpl_Factory implements Factory<InitialVideoItemProviderImpl> {
  private final Provider<VideoActivity.Argument> argumentProvider;

  private final Provider<VideoItemConverter> videoItemConverterProvider;

  private final Provider<GetFirstEpisodeForSeriesUseCase> getFirstEpisodeForSeriesUseCaseProvider;

  public InitialVideoItemProviderImpl_Factory(Provider<VideoActivity.Argument> argumentProvider,
      Provider<VideoItemConverter> videoItemConverterProvider,
      Provider<GetFirstEpisodeForSeriesUseCase> getFirstEpisodeForSeriesUseCaseProvider) {
    this.argumentProvider = argumentProvider;
    this.videoItemConverterProvider = videoItemConverterProvider;
    this.getFirstEpisodeForSeriesUseCaseProvider = getFirstEpisodeForSeriesUseCaseProvider;
  }

  @Override
  public InitialVideoItemProviderImpl get() {
    // Each call asks all three providers afresh, left to right, and constructs a new object.
    // Whether the argument or the converter is shared between calls depends on how those providers
    // are bound, not on this class.
    return newInstance(argumentProvider.get(), videoItemConverterProvider.get(), getFirstEpisodeForSeriesUseCaseProvider.get());
  }

  public static InitialVideoItemProviderImpl_Factory create(
      Provider<VideoActivity.Argument> argumentProvider, Provider<VideoItemConverter> videoItemConverterProvider,
      Provider<GetFirstEpisodeForSeriesUseCase> getFirstEpisodeForSeriesUseCaseProvider) {
    return new InitialVideoItemProviderImpl_Factory(argumentProvider, videoItemConverterProvider, getFirstEpisodeForSeriesUseCaseProvider);
  }

  /**
   * Lets callers that already hold the three values build the object without going through
   * providers.
   */
  public static InitialVideoItemProviderImpl newInstance(VideoActivity.Argument argument,
      VideoItemConverter videoItemConverter,
      GetFirstEpisodeForSeriesUseCase getFirstEpisodeForSeriesUseCase) {
    return new InitialVideoItemProviderImpl(argument, videoItemConverter, getFirstEpisodeForSeriesUseCase);
  }
}
