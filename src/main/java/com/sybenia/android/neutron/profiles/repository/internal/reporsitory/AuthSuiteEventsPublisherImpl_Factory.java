/*
 * Creates AuthSuiteEventsPublisherImpl objects from a single AuthSuite provider. get() asks the
 * provider for an AuthSuite and passes it to newInstance, which constructs a new publisher on
 * every call.
 */
package com.sybenia.android.neutron.profiles.repository.internal.reporsitory;

import com.ralleria.android.auth.api.AuthSuite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSuiteEventsPublisherImpl_Factory implements Factory<AuthSuiteEventsPublisherImpl> {
  private final Provider<AuthSuite> authSuiteProvider;

  public AuthSuiteEventsPublisherImpl_Factory(Provider<AuthSuite> authSuiteProvider) {
    this.authSuiteProvider = authSuiteProvider;
  }

  @Override
  public AuthSuiteEventsPublisherImpl get() {
    // The provider is asked once per call, so this publisher is built with whatever the provider
    // returns at that moment.
    return newInstance(authSuiteProvider.get());
  }

  public static AuthSuiteEventsPublisherImpl_Factory create(
      Provider<AuthSuite> authSuiteProvider) {
    return new AuthSuiteEventsPublisherImpl_Factory(authSuiteProvider);
  }

  public static AuthSuiteEventsPublisherImpl newInstance(AuthSuite authSuite) {
    return new AuthSuiteEventsPublisherImpl(authSuite);
  }
}
