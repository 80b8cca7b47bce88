/*
 * Creates AuthSuiteSubscriptionRepository objects for Dagger from two providers. get() wraps the
 * AuthSuite provider in DoubleCheck.lazy, so the repository receives a Lazy that fetches the
 * AuthSuite on its first get() and reuses it afterwards. The check-info publisher is fetched at
 * once.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater;

import com.ralleria.android.auth.api.AuthSuite;
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSuiteSubscriptionRepository_Factory implements Factory<AuthSuiteSubscriptionRepository> {
  private final Provider<AuthSuite> authSuiteProvider;

  private final Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider;

  public AuthSuiteSubscriptionRepository_Factory(Provider<AuthSuite> authSuiteProvider,
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider) {
    this.authSuiteProvider = authSuiteProvider;
    this.authCheckInfoSharedStatePublisherProvider = authCheckInfoSharedStatePublisherProvider;
  }

  @Override
  public AuthSuiteSubscriptionRepository get() {
    // A new Lazy is made on each call, so two repositories from this factory do not share the
    // cached AuthSuite unless the provider itself is scoped.
    return newInstance(DoubleCheck.lazy(authSuiteProvider), authCheckInfoSharedStatePublisherProvider.get());
  }

  public static AuthSuiteSubscriptionRepository_Factory create(
      Provider<AuthSuite> authSuiteProvider,
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider) {
    return new AuthSuiteSubscriptionRepository_Factory(authSuiteProvider, authCheckInfoSharedStatePublisherProvider);
  }

  public static AuthSuiteSubscriptionRepository newInstance(Lazy<AuthSuite> authSuite,
      AuthCheckInfoSharedStatePublisher authCheckInfoSharedStatePublisher) {
    return new AuthSuiteSubscriptionRepository(authSuite, authCheckInfoSharedStatePublisher);
  }
}
