/*
 * Creates UserProfileShareStatePublisher objects from eight providers. They cover auth-check
 * shared state, profile configuration, auth-suite events, the auth-check use case,
 * SingletonDisposables, UserProfileRepository, ProfileReporterImpl and ProfilesInfoHolder. The
 * constructor and create only keep the providers, while get() resolves all eight in declaration
 * order and hands them to newInstance, which calls the publisher's constructor. Every get()
 * therefore builds a new publisher, and the dependencies it receives are whatever the providers
 * return at that moment.
 */
package com.sybenia.android.neutron.profiles.repository.internal.reporsitory;

import com.sybenia.android.neutron.profiles.repository.internal.report.ProfileReporterImpl;
import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher;
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase;
import com.ralleria.android.neutron.modulesapi.userprofiles.AuthSuiteEventsPublisher;
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileShareStatePublisher_Factory implements Factory<UserProfileShareStatePublisher> {
  private final Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider;

  private final Provider<UserProfileConfig> userProfileConfigProvider;

  /**
   * It is named after its role rather than its type and supplies the AuthSuiteEventsPublisher, the
   * third argument in every parameter list.
   */
  private final Provider<AuthSuiteEventsPublisher> eventsPublisherProvider;

  private final Provider<AuthCheckUseCase> authCheckUseCaseProvider;

  private final Provider<SingletonDisposables> disposablesProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  /**
   * It is typed to the concrete ProfileReporterImpl rather than an interface, so the binding must
   * supply that class itself.
   */
  private final Provider<ProfileReporterImpl> profileReporterProvider;

  /**
   * Supplies the ProfilesInfoHolder, the last argument passed to the publisher.
   */
  private final Provider<ProfilesInfoHolder> profilesInfoHolderProvider;

  public UserProfileShareStatePublisher_Factory(
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<UserProfileConfig> userProfileConfigProvider,
      Provider<AuthSuiteEventsPublisher> eventsPublisherProvider,
      Provider<AuthCheckUseCase> authCheckUseCaseProvider,
      Provider<SingletonDisposables> disposablesProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ProfileReporterImpl> profileReporterProvider,
      Provider<ProfilesInfoHolder> profilesInfoHolderProvider) {
    this.authCheckInfoSharedStatePublisherProvider = authCheckInfoSharedStatePublisherProvider;
    this.userProfileConfigProvider = userProfileConfigProvider;
    this.eventsPublisherProvider = eventsPublisherProvider;
    this.authCheckUseCaseProvider = authCheckUseCaseProvider;
    this.disposablesProvider = disposablesProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.profileReporterProvider = profileReporterProvider;
    this.profilesInfoHolderProvider = profilesInfoHolderProvider;
  }

  @Override
  public UserProfileShareStatePublisher get() {
    // All eight providers are asked on each call, left to right. If any throws, the remaining
    // providers are not asked and no publisher is created. Nothing here caches the result, so two
    // calls give two publishers.
    return newInstance(authCheckInfoSharedStatePublisherProvider.get(), userProfileConfigProvider.get(), eventsPublisherProvider.get(), authCheckUseCaseProvider.get(), disposablesProvider.get(), userProfileRepositoryProvider.get(), profileReporterProvider.get(), profilesInfoHolderProvider.get());
  }

  public static UserProfileShareStatePublisher_Factory create(
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<UserProfileConfig> userProfileConfigProvider,
      Provider<AuthSuiteEventsPublisher> eventsPublisherProvider,
      Provider<AuthCheckUseCase> authCheckUseCaseProvider,
      Provider<SingletonDisposables> disposablesProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ProfileReporterImpl> profileReporterProvider,
      Provider<ProfilesInfoHolder> profilesInfoHolderProvider) {
    // All eight parameter types differ, so a mismatched order here fails to compile rather than
    // silently wiring the wrong dependency.
    return new UserProfileShareStatePublisher_Factory(authCheckInfoSharedStatePublisherProvider, userProfileConfigProvider, eventsPublisherProvider, authCheckUseCaseProvider, disposablesProvider, userProfileRepositoryProvider, profileReporterProvider, profilesInfoHolderProvider);
  }

  /**
   * Lets callers with already-built dependencies skip the providers. The argument order is the one
   * the UserProfileShareStatePublisher constructor expects.
   */
  public static UserProfileShareStatePublisher newInstance(
      AuthCheckInfoSharedStatePublisher authCheckInfoSharedStatePublisher,
      UserProfileConfig userProfileConfig, AuthSuiteEventsPublisher eventsPublisher,
      AuthCheckUseCase authCheckUseCase, SingletonDisposables disposables,
      UserProfileRepository userProfileRepository, ProfileReporterImpl profileReporter,
      ProfilesInfoHolder profilesInfoHolder) {
    return new UserProfileShareStatePublisher(authCheckInfoSharedStatePublisher, userProfileConfig, eventsPublisher, authCheckUseCase, disposables, userProfileRepository, profileReporter, profilesInfoHolder);
  }
}
