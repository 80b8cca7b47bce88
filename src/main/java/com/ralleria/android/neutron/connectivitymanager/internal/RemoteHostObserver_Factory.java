/*
 * Builds a RemoteHostObserver from SingletonApplicationCallbacks and a
 * RemoteHostObserver.InternetConnectionCheck. Both providers stay unresolved until get(), which
 * fetches them in that order and constructs a new observer. The class keeps no instance between
 * calls.
 */
package com.ralleria.android.neutron.connectivitymanager.internal;

import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RemoteHostObserver_Factory implements Factory<RemoteHostObserver> {
  private final Provider<SingletonApplicationCallbacks> applicationCallbacksProvider;

  // Typed by the nested InternetConnectionCheck type rather than a concrete class, so whatever
  // binding satisfies that type is used.
  private final Provider<RemoteHostObserver.InternetConnectionCheck> internetConnectionCheckProvider;

  public RemoteHostObserver_Factory(Provider<SingletonApplicationCallbacks> applicationCallbacksProvider,
      Provider<RemoteHostObserver.InternetConnectionCheck> internetConnectionCheckProvider) {
    this.applicationCallbacksProvider = applicationCallbacksProvider;
    this.internetConnectionCheckProvider = internetConnectionCheckProvider;
  }

  @Override
  public RemoteHostObserver get() {
    return newInstance(applicationCallbacksProvider.get(), internetConnectionCheckProvider.get());
  }

  public static RemoteHostObserver_Factory create(
      Provider<SingletonApplicationCallbacks> applicationCallbacksProvider,
      Provider<RemoteHostObserver.InternetConnectionCheck> internetConnectionCheckProvider) {
    return new RemoteHostObserver_Factory(applicationCallbacksProvider, internetConnectionCheckProvider);
  }

  // Direct construction path for callers that already have both objects; it skips the providers
  // entirely.
  public static RemoteHostObserver newInstance(
      SingletonApplicationCallbacks applicationCallbacks,
      RemoteHostObserver.InternetConnectionCheck internetConnectionCheck) {
    return new RemoteHostObserver(applicationCallbacks, internetConnectionCheck);
  }
}
