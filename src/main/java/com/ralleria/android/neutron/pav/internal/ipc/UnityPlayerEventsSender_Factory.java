/*
 * Supplies UnityPlayerEventsSender objects built from a single Context. get reads the context
 * provider on each call and passes the result to newInstance, which calls the constructor
 * directly. create only wraps the provider in a new factory.
 */
package com.ralleria.android.neutron.pav.internal.ipc;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnityPlayerEventsSender_Factory implements Factory<UnityPlayerEventsSender> {
  private final Provider<Context> contextProvider;

  public UnityPlayerEventsSender_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UnityPlayerEventsSender get() {
    return newInstance(contextProvider.get());
  }

  public static UnityPlayerEventsSender_Factory create(Provider<Context> contextProvider) {
    return new UnityPlayerEventsSender_Factory(contextProvider);
  }

  public static UnityPlayerEventsSender newInstance(Context context) {
    return new UnityPlayerEventsSender(context);
  }
}
