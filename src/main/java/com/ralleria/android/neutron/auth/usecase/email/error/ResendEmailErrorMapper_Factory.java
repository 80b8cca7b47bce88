/*
 * Hands ResendEmailErrorMapper to Dagger without any dependencies. create() always returns the
 * same static factory, and get() delegates to newInstance(), which constructs a new mapper each
 * time.
 */
package com.ralleria.android.neutron.auth.usecase.email.error;

import dagger.internal.Factory;

public final class ResendEmailErrorMapper_Factory implements Factory<ResendEmailErrorMapper> {
  private static final ResendEmailErrorMapper_Factory INSTANCE = new ResendEmailErrorMapper_Factory();

  @Override
  public ResendEmailErrorMapper get() {
    return newInstance();
  }

  public static ResendEmailErrorMapper_Factory create() {
    return INSTANCE;
  }

  public static ResendEmailErrorMapper newInstance() {
    return new ResendEmailErrorMapper();
  }
}
