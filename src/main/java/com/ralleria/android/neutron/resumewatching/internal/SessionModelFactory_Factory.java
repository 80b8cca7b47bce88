/*
 * Assembles SessionModelFactory objects from a SessionCreator and a VideoSessionTimeValidator. get
 * resolves both providers and newInstance calls the constructor. If SessionCreator_Factory backs
 * the first provider, every get here also creates a new SessionCreator.
 */
package com.ralleria.android.neutron.resumewatching.internal;

import com.quadafen.playplex.session.VideoSessionTimeValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionModelFactory_Factory implements Factory<SessionModelFactory> {
  private final Provider<SessionCreator> sessionCreatorProvider;

  private final Provider<VideoSessionTimeValidator> videoSessionTimeValidatorProvider;

  public SessionModelFactory_Factory(Provider<SessionCreator> sessionCreatorProvider,
      Provider<VideoSessionTimeValidator> videoSessionTimeValidatorProvider) {
    this.sessionCreatorProvider = sessionCreatorProvider;
    this.videoSessionTimeValidatorProvider = videoSessionTimeValidatorProvider;
  }

  @Override
  public SessionModelFactory get() {
    // The order matches the constructor: creator first, then validator.
    return newInstance(sessionCreatorProvider.get(), videoSessionTimeValidatorProvider.get());
  }

  public static SessionModelFactory_Factory create(
      Provider<SessionCreator> sessionCreatorProvider,
      Provider<VideoSessionTimeValidator> videoSessionTimeValidatorProvider) {
    return new SessionModelFactory_Factory(sessionCreatorProvider, videoSessionTimeValidatorProvider);
  }

  public static SessionModelFactory newInstance(SessionCreator sessionCreator,
      VideoSessionTimeValidator videoSessionTimeValidator) {
    return new SessionModelFactory(sessionCreator, videoSessionTimeValidator);
  }
}
