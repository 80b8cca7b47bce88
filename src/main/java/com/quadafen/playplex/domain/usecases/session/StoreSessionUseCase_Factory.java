/*
 * Assembles StoreSessionUseCase from four dependencies: a VideoSessionRepository, a
 * VideoSessionTimeValidator, a UserSessionHelper and a SessionSaver, each held behind its own
 * Provider. get resolves all four on every call and passes them to newInstance in constructor
 * order, so a new use case is built each time. No dependency is resolved before get runs.
 */
package com.quadafen.playplex.domain.usecases.session;

import com.quadafen.playplex.session.UserSessionHelper;
import com.quadafen.playplex.session.VideoSessionRepository;
import com.quadafen.playplex.session.VideoSessionTimeValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreSessionUseCase_Factory implements Factory<StoreSessionUseCase> {
  private final Provider<VideoSessionRepository> videoSessionRepositoryProvider;

  private final Provider<VideoSessionTimeValidator> videoSessionTimeValidatorProvider;

  private final Provider<UserSessionHelper> userSessionHelperProvider;

  private final Provider<SessionSaver> sessionSaverProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory creates no
   * session object.
   */
  public StoreSessionUseCase_Factory(Provider<VideoSessionRepository> videoSessionRepositoryProvider,
      Provider<VideoSessionTimeValidator> videoSessionTimeValidatorProvider,
      Provider<UserSessionHelper> userSessionHelperProvider,
      Provider<SessionSaver> sessionSaverProvider) {
    this.videoSessionRepositoryProvider = videoSessionRepositoryProvider;
    this.videoSessionTimeValidatorProvider = videoSessionTimeValidatorProvider;
    this.userSessionHelperProvider = userSessionHelperProvider;
    this.sessionSaverProvider = sessionSaverProvider;
  }

  @Override
  public StoreSessionUseCase get() {
    // Java evaluates the arguments left to right, so the providers are read in this order. If one
    // throws, the providers after it are not called and no use case is built.
    return newInstance(videoSessionRepositoryProvider.get(), videoSessionTimeValidatorProvider.get(), userSessionHelperProvider.get(), sessionSaverProvider.get());
  }

  public static StoreSessionUseCase_Factory create(
      Provider<VideoSessionRepository> videoSessionRepositoryProvider,
      Provider<VideoSessionTimeValidator> videoSessionTimeValidatorProvider,
      Provider<UserSessionHelper> userSessionHelperProvider,
      Provider<SessionSaver> sessionSaverProvider) {
    return new StoreSessionUseCase_Factory(videoSessionRepositoryProvider, videoSessionTimeValidatorProvider, userSessionHelperProvider, sessionSaverProvider);
  }

  /**
   * Lets a caller pass the four collaborators directly, and their order must match the
   * StoreSessionUseCase constructor.
   */
  public static StoreSessionUseCase newInstance(VideoSessionRepository videoSessionRepository,
      VideoSessionTimeValidator videoSessionTimeValidator, UserSessionHelper userSessionHelper,
      SessionSaver sessionSaver) {
    return new StoreSessionUseCase(videoSessionRepository, videoSessionTimeValidator, userSessionHelper, sessionSaver);
  }
}
