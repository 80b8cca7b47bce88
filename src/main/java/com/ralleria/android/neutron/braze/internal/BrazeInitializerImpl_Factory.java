/*
 * Supplies BrazeInitializerImpl instances to Dagger from five providers: BrazeConfig,
 * BrazeWrapper, BrazeTracker, Tracker and SingletonApplicationCallbacks. Each get() resolves all
 * five in that order and passes them through the static newInstance() to the initializer's
 * constructor, and the static create() only stores the providers. Nothing is cached here, so each
 * get() returns a new initializer.
 */
package com.ralleria.android.neutron.braze.internal;

import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks;
import com.ralleria.android.neutron.modulesapi.braze.BrazeConfig;
import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeInitializerImpl_Factory implements Factory<BrazeInitializerImpl> {
  private final Provider<BrazeConfig> brazeConfigProvider;

  /**
   * Resolved separately from the BrazeTracker provider below; whether the initializer and its
   * tracker see the same BrazeWrapper depends on how BrazeWrapper is scoped.
   */
  private final Provider<BrazeWrapper> brazeWrapperProvider;

  private final Provider<BrazeTracker> brazeTrackerProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Last constructor argument; resolved only after the four providers before it have succeeded.
   */
  private final Provider<SingletonApplicationCallbacks> singletonApplicationCallbacksProvider;

  public BrazeInitializerImpl_Factory(Provider<BrazeConfig> brazeConfigProvider,
      Provider<BrazeWrapper> brazeWrapperProvider, Provider<BrazeTracker> brazeTrackerProvider,
      Provider<Tracker> trackerProvider,
      Provider<SingletonApplicationCallbacks> singletonApplicationCallbacksProvider) {
    this.brazeConfigProvider = brazeConfigProvider;
    this.brazeWrapperProvider = brazeWrapperProvider;
    this.brazeTrackerProvider = brazeTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.singletonApplicationCallbacksProvider = singletonApplicationCallbacksProvider;
  }

  @Override
  public BrazeInitializerImpl get() {
    // Evaluated left to right, so a provider that throws prevents every later provider from being
    // called and no initializer is built.
    return newInstance(brazeConfigProvider.get(), brazeWrapperProvider.get(), brazeTrackerProvider.get(), trackerProvider.get(), singletonApplicationCallbacksProvider.get());
  }

  public static BrazeInitializerImpl_Factory create(Provider<BrazeConfig> brazeConfigProvider,
      Provider<BrazeWrapper> brazeWrapperProvider, Provider<BrazeTracker> brazeTrackerProvider,
      Provider<Tracker> trackerProvider,
      Provider<SingletonApplicationCallbacks> singletonApplicationCallbacksProvider) {
    return new BrazeInitializerImpl_Factory(brazeConfigProvider, brazeWrapperProvider, brazeTrackerProvider, trackerProvider, singletonApplicationCallbacksProvider);
  }

  /**
   * Builds an initializer from resolved objects without providers, in the same parameter order as
   * get() uses.
   */
  public static BrazeInitializerImpl newInstance(BrazeConfig brazeConfig,
      BrazeWrapper brazeWrapper, BrazeTracker brazeTracker, Tracker tracker,
      SingletonApplicationCallbacks singletonApplicationCallbacks) {
    return new BrazeInitializerImpl(brazeConfig, brazeWrapper, brazeTracker, tracker, singletonApplicationCallbacks);
  }
}
