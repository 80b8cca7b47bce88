package com.ralleria.android.neutron.pav.internal.ipc;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.ralleria.android.neutron.pav.internal.adapter.PavEventsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PavEventsReceiver objects for Dagger from a Lifecycle, a Context, a PavEventsHandler and
 * an IntentFilterFactory. The constructor and create only store the four providers. get reads each
 * provider on every call and hands the values to newInstance, so the receiver gets whatever
 * scoping those providers apply.
 */
public final class PavEventsReceiver_Factory implements Factory<PavEventsReceiver> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PavEventsHandler> pavEventsHandlerProvider;

  private final Provider<IntentFilterFactory> intentFilterFactoryProvider;

  public PavEventsReceiver_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<Context> contextProvider, Provider<PavEventsHandler> pavEventsHandlerProvider,
      Provider<IntentFilterFactory> intentFilterFactoryProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.pavEventsHandlerProvider = pavEventsHandlerProvider;
    this.intentFilterFactoryProvider = intentFilterFactoryProvider;
  }

  @Override
  public PavEventsReceiver get() {
    // Providers are read in the constructor's argument order: lifecycle, context, handler, then
    // intent filter factory; each call builds a separate receiver.
    return newInstance(lifecycleProvider.get(), contextProvider.get(), pavEventsHandlerProvider.get(), intentFilterFactoryProvider.get());
  }

  public static PavEventsReceiver_Factory create(Provider<Lifecycle> lifecycleProvider,
      Provider<Context> contextProvider, Provider<PavEventsHandler> pavEventsHandlerProvider,
      Provider<IntentFilterFactory> intentFilterFactoryProvider) {
    return new PavEventsReceiver_Factory(lifecycleProvider, contextProvider, pavEventsHandlerProvider, intentFilterFactoryProvider);
  }

  /**
   * Lets code that already holds the four dependencies build a receiver directly, through the same
   * constructor call that get uses.
   */
  public static PavEventsReceiver newInstance(Lifecycle lifecycle, Context context,
      PavEventsHandler pavEventsHandler, IntentFilterFactory intentFilterFactory) {
    return new PavEventsReceiver(lifecycle, context, pavEventsHandler, intentFilterFactory);
  }
}
