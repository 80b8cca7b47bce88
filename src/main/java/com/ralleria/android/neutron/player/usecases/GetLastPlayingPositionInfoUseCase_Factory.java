/*
 * Builds GetLastPlayingPositionInfoUseCase objects from a VideoSessionRepository provider and a
 * VMNContentSessionConverter provider. get() resolves the repository, then the converter, and
 * constructs a new use case on each call. create() wraps the providers in a fresh factory, and
 * newInstance() takes resolved objects.
 */
package com.ralleria.android.neutron.player.usecases;

import com.ralleria.android.neutron.player.playhead.session.VMNContentSessionConverter;
import com.quadafen.playplex.session.VideoSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastPlayingPositionInfoUseCase_Factory implements Factory<GetLastPlayingPositionInfoUseCase> {
  private final Provider<VideoSessionRepository> videoSessionRepositoryProvider;

  /**
   * The same VMNContentSessionConverter type is also injected into
   * LocalPlayheadSaverFactoryImpl_Factory. Whether both get one shared converter depends on how
   * the supplied providers are bound, not on this class.
   */
  private final Provider<VMNContentSessionConverter> contentSessionConverterProvider;

  public GetLastPlayingPositionInfoUseCase_Factory(
      Provider<VideoSessionRepository> videoSessionRepositoryProvider,
      Provider<VMNContentSessionConverter> contentSessionConverterProvider) {
    this.videoSessionRepositoryProvider = videoSessionRepositoryProvider;
    this.contentSessionConverterProvider = contentSessionConverterProvider;
  }

  @Override
  public GetLastPlayingPositionInfoUseCase get() {
    return new GetLastPlayingPositionInfoUseCase(
        videoSessionRepositoryProvider.get(), 
        contentSessionConverterProvider.get());
  }

  public static GetLastPlayingPositionInfoUseCase_Factory create(
      Provider<VideoSessionRepository> videoSessionRepositoryProvider,
      Provider<VMNContentSessionConverter> contentSessionConverterProvider) {
    return new GetLastPlayingPositionInfoUseCase_Factory(videoSessionRepositoryProvider, contentSessionConverterProvider);
  }

  /**
   * Mirrors get() with arguments that are already resolved, for callers that build the use case
   * without providers.
   */
  public static GetLastPlayingPositionInfoUseCase newInstance(
      VideoSessionRepository videoSessionRepository,
      VMNContentSessionConverter contentSessionConverter) {
    return new GetLastPlayingPositionInfoUseCase(videoSessionRepository, contentSessionConverter);
  }
}
