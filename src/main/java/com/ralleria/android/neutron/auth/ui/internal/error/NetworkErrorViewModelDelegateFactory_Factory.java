/*
 * Supplies NetworkErrorViewModelDelegateFactory, which needs no dependencies. create returns the
 * one static instance of this factory, while get and newInstance build a new
 * NetworkErrorViewModelDelegateFactory on every call.
 */
package com.ralleria.android.neutron.auth.ui.internal.error;

import dagger.internal.Factory;

public final class NetworkErrorViewModelDelegateFactory_Factory implements Factory<NetworkErrorViewModelDelegateFactory> {
  private static final NetworkErrorViewModelDelegateFactory_Factory INSTANCE = new NetworkErrorViewModelDelegateFactory_Factory();

  @Override
  public NetworkErrorViewModelDelegateFactory get() {
    return newInstance();
  }

  public static NetworkErrorViewModelDelegateFactory_Factory create() {
    return INSTANCE;
  }

  public static NetworkErrorViewModelDelegateFactory newInstance() {
    return new NetworkErrorViewModelDelegateFactory();
  }
}
