/*
 * Supplies SessionCreator instances that depend on one SessionSupportedTypesMatcher. get resolves
 * the matcher and newInstance passes it to the constructor.
 */
package com.ralleria.android.neutron.resumewatching.internal;

import com.ralleria.android.neutron.modulesapi.resumewatching.SessionSupportedTypesMatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionCreator_Factory implements Factory<SessionCreator> {
  private final Provider<SessionSupportedTypesMatcher> sessionSupportedTypesMatcherProvider;

  public SessionCreator_Factory(
      Provider<SessionSupportedTypesMatcher> sessionSupportedTypesMatcherProvider) {
    this.sessionSupportedTypesMatcherProvider = sessionSupportedTypesMatcherProvider;
  }

  @Override
  public SessionCreator get() {
    // A fresh SessionCreator is built on every call. Whether the matcher is shared between
    // creators depends on the provider given to create.
    return newInstance(sessionSupportedTypesMatcherProvider.get());
  }

  public static SessionCreator_Factory create(
      Provider<SessionSupportedTypesMatcher> sessionSupportedTypesMatcherProvider) {
    return new SessionCreator_Factory(sessionSupportedTypesMatcherProvider);
  }

  public static SessionCreator newInstance(
      SessionSupportedTypesMatcher sessionSupportedTypesMatcher) {
    return new SessionCreator(sessionSupportedTypesMatcher);
  }
}
