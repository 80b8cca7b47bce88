/*
 * Supplies ChangeEmailErrorMapper to Dagger. It has no dependencies, so create() returns a single
 * static factory, while each get() constructs a new mapper.
 */
package com.ralleria.android.neutron.auth.usecase.email;

import dagger.internal.Factory;

public final class ChangeEmailErrorMapper_Factory implements Factory<ChangeEmailErrorMapper> {
  private static final ChangeEmailErrorMapper_Factory INSTANCE = new ChangeEmailErrorMapper_Factory();

  @Override
  public ChangeEmailErrorMapper get() {
    return newInstance();
  }

  public static ChangeEmailErrorMapper_Factory create() {
    return INSTANCE;
  }

  public static ChangeEmailErrorMapper newInstance() {
    return new ChangeEmailErrorMapper();
  }
}
