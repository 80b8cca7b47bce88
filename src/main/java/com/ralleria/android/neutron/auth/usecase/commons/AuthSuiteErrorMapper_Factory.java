package com.ralleria.android.neutron.auth.usecase.commons;

import dagger.internal.Factory;

public final class AuthSuiteErrorMapper_Factory implements Factory<AuthSuiteErrorMapper> {
  private static final AuthSuiteErrorMapper_Factory INSTANCE = new AuthSuiteErrorMapper_Factory();

  @Override
  public AuthSuiteErrorMapper get() {
    // The factory is shared, but each get() still returns a new mapper.
    return newInstance();
  }

  public static AuthSuiteErrorMapper_Factory create() {
    return INSTANCE;
  }

  public static AuthSuiteErrorMapper newInstance() {
    return new AuthSuiteErrorMapper();
  }
}
