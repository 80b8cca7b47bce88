package com.ralleria.android.neutron.pav.internal.reporting;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager;
import com.ralleria.android.neutron.pav.internal.ipc.UnityPlayerEventsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PlayalongConnectivityBinder objects from a NeutronConnectivityManager, a
 * UnityPlayerEventsSender and a SingletonDisposables holder. The constructor and create only store
 * the three providers, and nothing is resolved until get runs. get queries each provider in turn
 * and forwards the results to newInstance. newInstance is also the entry point for code that
 * already holds the three dependencies.
 */
public final class PlayalongConnectivityBinder_Factory implements Factory<PlayalongConnectivityBinder> {
  private final Provider<NeutronConnectivityManager> connectivityManagerProvider;

  private final Provider<UnityPlayerEventsSender> eventsSenderProvider;

  /**
   * Like the other two providers, this one stays unresolved until get runs, and it is read again
   * on every call.
   */
  private final Provider<SingletonDisposables> singletonDisposablesProvider;

  public PlayalongConnectivityBinder_Factory(
      Provider<NeutronConnectivityManager> connectivityManagerProvider,
      Provider<UnityPlayerEventsSender> eventsSenderProvider,
      Provider<SingletonDisposables> singletonDisposablesProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.eventsSenderProvider = eventsSenderProvider;
    this.singletonDisposablesProvider = singletonDisposablesProvider;
  }

  @Override
  public PlayalongConnectivityBinder get() {
    // Providers are asked in the order connectivity manager, events sender, then disposables,
    // matching the constructor's parameters; each get call creates a separate binder.
    return newInstance(connectivityManagerProvider.get(), eventsSenderProvider.get(), singletonDisposablesProvider.get());
  }

  public static PlayalongConnectivityBinder_Factory create(
      Provider<NeutronConnectivityManager> connectivityManagerProvider,
      Provider<UnityPlayerEventsSender> eventsSenderProvider,
      Provider<SingletonDisposables> singletonDisposablesProvider) {
    return new PlayalongConnectivityBinder_Factory(connectivityManagerProvider, eventsSenderProvider, singletonDisposablesProvider);
  }

  public static PlayalongConnectivityBinder newInstance(
      NeutronConnectivityManager connectivityManager, UnityPlayerEventsSender eventsSender,
      SingletonDisposables singletonDisposables) {
    return new PlayalongConnectivityBinder(connectivityManager, eventsSender, singletonDisposables);
  }
}
