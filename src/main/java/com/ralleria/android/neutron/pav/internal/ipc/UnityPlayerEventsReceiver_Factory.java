/*
 * Creates UnityPlayerEventsReceiver objects for Dagger, pairing the NeutronPlayalongActivity with
 * an IntentFilterFactory. The constructor and create only store the two providers. Each get reads
 * both providers again and goes through newInstance, so direct callers and Dagger build the
 * receiver the same way.
 */
package com.ralleria.android.neutron.pav.internal.ipc;

import com.ralleria.android.neutron.pav.internal.ui.NeutronPlayalongActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnityPlayerEventsReceiver_Factory implements Factory<UnityPlayerEventsReceiver> {
  private final Provider<NeutronPlayalongActivity> activityProvider;

  private final Provider<IntentFilterFactory> intentFilterFactoryProvider;

  public UnityPlayerEventsReceiver_Factory(Provider<NeutronPlayalongActivity> activityProvider,
      Provider<IntentFilterFactory> intentFilterFactoryProvider) {
    this.activityProvider = activityProvider;
    this.intentFilterFactoryProvider = intentFilterFactoryProvider;
  }

  @Override
  public UnityPlayerEventsReceiver get() {
    // The activity is fetched before the intent filter factory, and every call constructs a new
    // receiver.
    return newInstance(activityProvider.get(), intentFilterFactoryProvider.get());
  }

  public static UnityPlayerEventsReceiver_Factory create(
      Provider<NeutronPlayalongActivity> activityProvider,
      Provider<IntentFilterFactory> intentFilterFactoryProvider) {
    return new UnityPlayerEventsReceiver_Factory(activityProvider, intentFilterFactoryProvider);
  }

  public static UnityPlayerEventsReceiver newInstance(NeutronPlayalongActivity activity,
      IntentFilterFactory intentFilterFactory) {
    return new UnityPlayerEventsReceiver(activity, intentFilterFactory);
  }
}
