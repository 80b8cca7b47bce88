/*
 * Supplies AuthSuiteAppContextDataUpdater objects through Dagger's Factory contract. The
 * constructor stores six providers. get() resolves five of them eagerly, passes the user-profile
 * publisher as a Lazy, and delegates to newInstance, which only calls the updater's constructor.
 * create is a static shorthand for the constructor, so wiring code can build the factory without
 * using new.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher;
import com.ralleria.android.neutron.commons.utils.DateMapper;
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSuiteAppContextDataUpdater_Factory implements Factory<AuthSuiteAppContextDataUpdater> {
  private final Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider;

  private final Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider;

  /**
   * This is the only provider that get() wraps in DoubleCheck.lazy. The publisher it supplies is
   * not requested when the updater is built, but on the first Lazy.get() call, and the same
   * instance is returned after that.
   */
  private final Provider<CurrentUserProfileSharedStatePublisher> currentUserProfileSharedStatePublisherProvider;

  private final Provider<DateMapper> dateMapperProvider;

  private final Provider<AuthSuiteSubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SingletonDisposables> disposablesProvider;

  public AuthSuiteAppContextDataUpdater_Factory(
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<CurrentUserProfileSharedStatePublisher> currentUserProfileSharedStatePublisherProvider,
      Provider<DateMapper> dateMapperProvider,
      Provider<AuthSuiteSubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    this.authCheckInfoSharedStatePublisherProvider = authCheckInfoSharedStatePublisherProvider;
    this.authCheckInfoRepositoryProvider = authCheckInfoRepositoryProvider;
    this.currentUserProfileSharedStatePublisherProvider = currentUserProfileSharedStatePublisherProvider;
    this.dateMapperProvider = dateMapperProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public AuthSuiteAppContextDataUpdater get() {
    // Each call makes a new updater and calls get() on five providers again, so whether the
    // collaborators are shared depends on how those providers are scoped. The Lazy is also new on
    // each call, so its cached value does not carry over between updaters.
    return newInstance(authCheckInfoSharedStatePublisherProvider.get(), authCheckInfoRepositoryProvider.get(), DoubleCheck.lazy(currentUserProfileSharedStatePublisherProvider), dateMapperProvider.get(), subscriptionRepositoryProvider.get(), disposablesProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order.
   */
  public static AuthSuiteAppContextDataUpdater_Factory create(
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<CurrentUserProfileSharedStatePublisher> currentUserProfileSharedStatePublisherProvider,
      Provider<DateMapper> dateMapperProvider,
      Provider<AuthSuiteSubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    return new AuthSuiteAppContextDataUpdater_Factory(authCheckInfoSharedStatePublisherProvider, authCheckInfoRepositoryProvider, currentUserProfileSharedStatePublisherProvider, dateMapperProvider, subscriptionRepositoryProvider, disposablesProvider);
  }

  /**
   * The argument order matches the updater's constructor exactly. Changing the constructor's
   * parameters means changing this signature, get() and create together, since each passes values
   * by position.
   */
  public static AuthSuiteAppContextDataUpdater newInstance(
      AuthCheckInfoSharedStatePublisher authCheckInfoSharedStatePublisher,
      AuthCheckInfoRepository authCheckInfoRepository,
      Lazy<CurrentUserProfileSharedStatePublisher> currentUserProfileSharedStatePublisher,
      DateMapper dateMapper, AuthSuiteSubscriptionRepository subscriptionRepository,
      SingletonDisposables disposables) {
    return new AuthSuiteAppContextDataUpdater(authCheckInfoSharedStatePublisher, authCheckInfoRepository, currentUserProfileSharedStatePublisher, dateMapper, subscriptionRepository, disposables);
  }
}
