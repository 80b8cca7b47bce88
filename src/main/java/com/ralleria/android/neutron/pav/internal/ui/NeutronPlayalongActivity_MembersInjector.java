/*
 * Fills the four injectable fields of an existing NeutronPlayalongActivity from providers stored
 * at construction. injectMembers() resolves each provider once and hands the value to the matching
 * static inject method, which assigns the activity field directly. The static methods can also be
 * called alone to set a single field. Since the values are set on fields rather than passed to a
 * constructor, the activity exists before injection, and code in it that reads these fields only
 * sees them after injectMembers() has run.
 */
package com.ralleria.android.neutron.pav.internal.ui;

import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;
import com.ralleria.android.neutron.pav.internal.ipc.UnityPlayerEventsReceiver;
import com.ralleria.android.neutron.pav.internal.reporting.PlayalongConnectivityBinder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NeutronPlayalongActivity_MembersInjector implements MembersInjector<NeutronPlayalongActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Provides the wrapper around PavPageViewViewModel.Factory, whose create(PavItem) needs the item
   * at call time, so the activity receives a factory and not a ready view model.
   */
  private final Provider<AssistedViewModelFactoryWrapper<PavPageViewViewModel.Factory>> pageViewViewModelFactoryProvider;

  private final Provider<UnityPlayerEventsReceiver> unityPlayerEventsReceiverProvider;

  private final Provider<PlayalongConnectivityBinder> playalongConnectivityBinderProvider;

  public NeutronPlayalongActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AssistedViewModelFactoryWrapper<PavPageViewViewModel.Factory>> pageViewViewModelFactoryProvider,
      Provider<UnityPlayerEventsReceiver> unityPlayerEventsReceiverProvider,
      Provider<PlayalongConnectivityBinder> playalongConnectivityBinderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pageViewViewModelFactoryProvider = pageViewViewModelFactoryProvider;
    this.unityPlayerEventsReceiverProvider = unityPlayerEventsReceiverProvider;
    this.playalongConnectivityBinderProvider = playalongConnectivityBinderProvider;
  }

  /**
   * Returns a new injector holding the providers; none of them is called until injectMembers().
   */
  public static MembersInjector<NeutronPlayalongActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AssistedViewModelFactoryWrapper<PavPageViewViewModel.Factory>> pageViewViewModelFactoryProvider,
      Provider<UnityPlayerEventsReceiver> unityPlayerEventsReceiverProvider,
      Provider<PlayalongConnectivityBinder> playalongConnectivityBinderProvider) {
    return new NeutronPlayalongActivity_MembersInjector(androidInjectorProvider, pageViewViewModelFactoryProvider, unityPlayerEventsReceiverProvider, playalongConnectivityBinderProvider);
  }

  @Override
  public void injectMembers(NeutronPlayalongActivity instance) {
    // The four assignments do not depend on each other; each provider is asked exactly once per
    // injectMembers() call, so injecting twice resolves all of them again.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPageViewViewModelFactory(instance, pageViewViewModelFactoryProvider.get());
    injectUnityPlayerEventsReceiver(instance, unityPlayerEventsReceiverProvider.get());
    injectPlayalongConnectivityBinder(instance, playalongConnectivityBinderProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null value from the provider is stored as
   * is.
   */
  public static void injectAndroidInjector(NeutronPlayalongActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectPageViewViewModelFactory(NeutronPlayalongActivity instance,
      AssistedViewModelFactoryWrapper<PavPageViewViewModel.Factory> pageViewViewModelFactory) {
    instance.pageViewViewModelFactory = pageViewViewModelFactory;
  }

  public static void injectUnityPlayerEventsReceiver(NeutronPlayalongActivity instance,
      UnityPlayerEventsReceiver unityPlayerEventsReceiver) {
    instance.unityPlayerEventsReceiver = unityPlayerEventsReceiver;
  }

  public static void injectPlayalongConnectivityBinder(NeutronPlayalongActivity instance,
      PlayalongConnectivityBinder playalongConnectivityBinder) {
    instance.playalongConnectivityBinder = playalongConnectivityBinder;
  }
}
