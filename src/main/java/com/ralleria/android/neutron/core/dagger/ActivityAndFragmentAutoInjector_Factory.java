/*
 * Creates ActivityAndFragmentAutoInjector instances from a SingletonApplicationCallbacks provider.
 * get() resolves the callbacks and passes them to newInstance, which calls the constructor, so
 * each call returns a new injector.
 */
package com.ralleria.android.neutron.core.dagger;

import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityAndFragmentAutoInjector_Factory implements Factory<ActivityAndFragmentAutoInjector> {
  private final Provider<SingletonApplicationCallbacks> applicationCallbacksProvider;

  public ActivityAndFragmentAutoInjector_Factory(
      Provider<SingletonApplicationCallbacks> applicationCallbacksProvider) {
    this.applicationCallbacksProvider = applicationCallbacksProvider;
  }

  @Override
  public ActivityAndFragmentAutoInjector get() {
    // The callbacks provider is queried on every get(), so two calls yield two injectors that hold
    // one shared callbacks object only if the provider returns the same instance.
    return newInstance(applicationCallbacksProvider.get());
  }

  public static ActivityAndFragmentAutoInjector_Factory create(
      Provider<SingletonApplicationCallbacks> applicationCallbacksProvider) {
    return new ActivityAndFragmentAutoInjector_Factory(applicationCallbacksProvider);
  }

  public static ActivityAndFragmentAutoInjector newInstance(
      SingletonApplicationCallbacks applicationCallbacks) {
    return new ActivityAndFragmentAutoInjector(applicationCallbacks);
  }
}
