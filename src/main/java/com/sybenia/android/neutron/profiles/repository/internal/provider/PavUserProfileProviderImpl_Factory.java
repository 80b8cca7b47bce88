/*
 * Builds PavUserProfileProviderImpl objects from four injected providers: the current-profile
 * shared-state publisher, the auth-check info repository, SingletonDisposables and DateMapper. The
 * constructor and the static create only store the providers, and nothing is resolved until get()
 * runs. Each get() call asks every provider for a value and hands the four values to newInstance.
 * newInstance then calls the target constructor, so each call yields a new
 * PavUserProfileProviderImpl.
 */
package com.sybenia.android.neutron.profiles.repository.internal.provider;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.commons.utils.DateMapper;
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavUserProfileProviderImpl_Factory implements Factory<PavUserProfileProviderImpl> {
  private final Provider<CurrentUserProfileSharedStatePublisher>
      currentUserProfileSharedStatePublisherProvider;

  private final Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider;

  private final Provider<SingletonDisposables> singletonDisposablesProvider;

  private final Provider<DateMapper> dateMapperProvider;

  public PavUserProfileProviderImpl_Factory(
      Provider<CurrentUserProfileSharedStatePublisher>
          currentUserProfileSharedStatePublisherProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<SingletonDisposables> singletonDisposablesProvider,
      Provider<DateMapper> dateMapperProvider) {
    this.currentUserProfileSharedStatePublisherProvider =
        currentUserProfileSharedStatePublisherProvider;
    this.authCheckInfoRepositoryProvider = authCheckInfoRepositoryProvider;
    this.singletonDisposablesProvider = singletonDisposablesProvider;
    this.dateMapperProvider = dateMapperProvider;
  }

  @Override
  public PavUserProfileProviderImpl get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order:
    // publisher, auth repository, disposables, date mapper. If one throws, the later ones are not
    // asked and no instance is built.
    return newInstance(
        currentUserProfileSharedStatePublisherProvider.get(),
        authCheckInfoRepositoryProvider.get(),
        singletonDisposablesProvider.get(),
        dateMapperProvider.get());
  }

  /**
   * Returns a new factory holding the four providers as passed; no provider is called here.
   */
  public static PavUserProfileProviderImpl_Factory create(
      Provider<CurrentUserProfileSharedStatePublisher>
          currentUserProfileSharedStatePublisherProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<SingletonDisposables> singletonDisposablesProvider,
      Provider<DateMapper> dateMapperProvider) {
    return new PavUserProfileProviderImpl_Factory(currentUserProfileSharedStatePublisherProvider,
        authCheckInfoRepositoryProvider, singletonDisposablesProvider, dateMapperProvider);
  }

  /**
   * Skips the providers for callers that already hold the four dependencies. The argument order
   * matches the PavUserProfileProviderImpl constructor.
   */
  public static PavUserProfileProviderImpl newInstance(
      CurrentUserProfileSharedStatePublisher currentUserProfileSharedStatePublisher,
      AuthCheckInfoRepository authCheckInfoRepository, SingletonDisposables singletonDisposables,
      DateMapper dateMapper) {
    return new PavUserProfileProviderImpl(currentUserProfileSharedStatePublisher,
        authCheckInfoRepository, singletonDisposables, dateMapper);
  }
}
