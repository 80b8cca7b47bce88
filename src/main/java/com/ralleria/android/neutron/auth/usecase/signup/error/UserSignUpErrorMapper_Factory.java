/*
 * Supplies UserSignUpErrorMapper objects through one shared factory that has no state, so get and
 * newInstance both build a new mapper per call.
 */
package com.ralleria.android.neutron.auth.usecase.signup.error;

import dagger.internal.Factory;

public final class UserSignUpErrorMapper_Factory implements Factory<UserSignUpErrorMapper> {
  private static final UserSignUpErrorMapper_Factory INSTANCE = new UserSignUpErrorMapper_Factory();

  @Override
  public UserSignUpErrorMapper get() {
    return newInstance();
  }

  public static UserSignUpErrorMapper_Factory create() {
    return INSTANCE;
  }

  public static UserSignUpErrorMapper newInstance() {
    return new UserSignUpErrorMapper();
  }
}
