/*
 * Supplies the NeutronConnectivityManager by asking ConnectivityManagerModule for it, passing a
 * Context and a RemoteHostObserver fetched from providers at the moment get() is called. Nothing
 * is cached: each get() fetches both dependencies again and runs the module method again. A null
 * result is turned into an exception instead of being returned.
 */
package com.ralleria.android.neutron.connectivitymanager.dagger;

import android.content.Context;

import com.ralleria.android.neutron.connectivitymanager.internal.RemoteHostObserver;
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConnectivityManagerModule_ProvideConnectivityManager$neutron_connectivity_manager_releaseFactory implements Factory<NeutronConnectivityManager> {
  // The single module instance whose provide method every get() call runs, so any state it holds
  // is shared across calls.
  private final ConnectivityManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RemoteHostObserver> remoteHostObserverProvider;

  public ConnectivityManagerModule_ProvideConnectivityManager$neutron_connectivity_manager_releaseFactory(
      ConnectivityManagerModule module, Provider<Context> contextProvider,
      Provider<RemoteHostObserver> remoteHostObserverProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteHostObserverProvider = remoteHostObserverProvider;
  }

  @Override
  public NeutronConnectivityManager get() {
    // Java evaluates arguments left to right, so the Context is fetched before the observer; if
    // the Context provider throws, the observer provider is never called.
    return provideConnectivityManager$neutron_connectivity_manager_release(module, contextProvider.get(), remoteHostObserverProvider.get());
  }

  public static ConnectivityManagerModule_ProvideConnectivityManager$neutron_connectivity_manager_releaseFactory create(
      ConnectivityManagerModule module, Provider<Context> contextProvider,
      Provider<RemoteHostObserver> remoteHostObserverProvider) {
    return new ConnectivityManagerModule_ProvideConnectivityManager$neutron_connectivity_manager_releaseFactory(module, contextProvider, remoteHostObserverProvider);
  }

  public static NeutronConnectivityManager provideConnectivityManager$neutron_connectivity_manager_release(
      ConnectivityManagerModule instance, Context context, RemoteHostObserver remoteHostObserver) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so callers always receive a non-null manager.
    return Preconditions.checkNotNull(instance.provideConnectivityManager$neutron_connectivity_manager_release(context, remoteHostObserver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
