/*
 * Supplies UserSignInErrorMapper objects for injection through one shared factory, whose get
 * builds a new mapper on every call.
 */
package com.ralleria.android.neutron.auth.usecase.signin;

import dagger.internal.Factory;

public final class UserSignInErrorMapper_Factory implements Factory<UserSignInErrorMapper> {
  /**
   * One instance serves every caller because the factory holds no state.
   */
  private static final UserSignInErrorMapper_Factory INSTANCE = new UserSignInErrorMapper_Factory();

  @Override
  public UserSignInErrorMapper get() {
    return newInstance();
  }

  public static UserSignInErrorMapper_Factory create() {
    return INSTANCE;
  }

  public static UserSignInErrorMapper newInstance() {
    return new UserSignInErrorMapper();
  }
}
