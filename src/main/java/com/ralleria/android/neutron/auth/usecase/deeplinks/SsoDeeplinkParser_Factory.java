/*
 * Supplies SsoDeeplinkParser to Dagger with no dependencies. create() hands out one shared static
 * factory, while get() and newInstance() construct a new parser on each call.
 */
package com.ralleria.android.neutron.auth.usecase.deeplinks;

import dagger.internal.Factory;

public final class SsoDeeplinkParser_Factory implements Factory<SsoDeeplinkParser> {
  private static final SsoDeeplinkParser_Factory INSTANCE = new SsoDeeplinkParser_Factory();

  @Override
  public SsoDeeplinkParser get() {
    return newInstance();
  }

  public static SsoDeeplinkParser_Factory create() {
    return INSTANCE;
  }

  public static SsoDeeplinkParser newInstance() {
    return new SsoDeeplinkParser();
  }
}
