/*
 * Hands out ChangePasswordErrorMapper objects for injection: create returns the single shared
 * factory, and both get and newInstance construct a new mapper on each call.
 */
package com.ralleria.android.neutron.auth.usecase.signup.error;

import dagger.internal.Factory;

public final class ChangePasswordErrorMapper_Factory implements Factory<ChangePasswordErrorMapper> {
  private static final ChangePasswordErrorMapper_Factory INSTANCE = new ChangePasswordErrorMapper_Factory();

  @Override
  public ChangePasswordErrorMapper get() {
    return newInstance();
  }

  public static ChangePasswordErrorMapper_Factory create() {
    return INSTANCE;
  }

  public static ChangePasswordErrorMapper newInstance() {
    return new ChangePasswordErrorMapper();
  }
}
