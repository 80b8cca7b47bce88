/*
 * Builds PavProcessCleanerImpl objects for Dagger from an Application, a
 * SingletonApplicationCallbacks and a ProcessProxy. The constructor and create only store the
 * three providers. Nothing is resolved until get runs. get asks each provider once per call and
 * hands the three values to newInstance. Each get therefore yields a new cleaner, unless an outer
 * scope caches the result.
 */
package com.ralleria.android.neutron.pav.internal.cleaner;

import android.app.Application;

import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks;
import com.ralleria.android.neutron.commons.utils.ProcessProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavProcessCleanerImpl_Factory implements Factory<PavProcessCleanerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<SingletonApplicationCallbacks> applicationCallbacksProvider;

  private final Provider<ProcessProxy> processProxyProvider;

  public PavProcessCleanerImpl_Factory(Provider<Application> applicationProvider,
      Provider<SingletonApplicationCallbacks> applicationCallbacksProvider,
      Provider<ProcessProxy> processProxyProvider) {
    this.applicationProvider = applicationProvider;
    this.applicationCallbacksProvider = applicationCallbacksProvider;
    this.processProxyProvider = processProxyProvider;
  }

  @Override
  public PavProcessCleanerImpl get() {
    // Java evaluates the arguments left to right, so the application is resolved first, then the
    // callbacks, then the process proxy.
    return newInstance(applicationProvider.get(), applicationCallbacksProvider.get(), processProxyProvider.get());
  }

  public static PavProcessCleanerImpl_Factory create(Provider<Application> applicationProvider,
      Provider<SingletonApplicationCallbacks> applicationCallbacksProvider,
      Provider<ProcessProxy> processProxyProvider) {
    return new PavProcessCleanerImpl_Factory(applicationProvider, applicationCallbacksProvider, processProxyProvider);
  }

  /**
   * Callers that already hold the three values can use this directly and skip provider lookup.
   */
  public static PavProcessCleanerImpl newInstance(Application application,
      SingletonApplicationCallbacks applicationCallbacks, ProcessProxy processProxy) {
    return new PavProcessCleanerImpl(application, applicationCallbacks, processProxy);
  }
}
