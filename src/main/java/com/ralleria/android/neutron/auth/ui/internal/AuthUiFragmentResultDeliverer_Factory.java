/*
 * Creates AuthUiFragmentResultDeliverer objects from an Activity and an IntentFactory, each taken
 * from its own provider. The deliverer receives the Activity itself, so an instance built here
 * holds that activity reference for as long as the deliverer is kept.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import android.app.Activity;

import com.sybenia.shared.android.util.intent.IntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUiFragmentResultDeliverer_Factory implements Factory<AuthUiFragmentResultDeliverer> {
  private final Provider<Activity> activityProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public AuthUiFragmentResultDeliverer_Factory(Provider<Activity> activityProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    this.activityProvider = activityProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public AuthUiFragmentResultDeliverer get() {
    // Activity is resolved before IntentFactory, and both are fetched again on every get.
    // newInstance below takes both values directly for callers outside the component.
    return new AuthUiFragmentResultDeliverer(activityProvider.get(), intentFactoryProvider.get());
  }

  public static AuthUiFragmentResultDeliverer_Factory create(Provider<Activity> activityProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new AuthUiFragmentResultDeliverer_Factory(activityProvider, intentFactoryProvider);
  }

  public static AuthUiFragmentResultDeliverer newInstance(Activity activity,
      IntentFactory intentFactory) {
    return new AuthUiFragmentResultDeliverer(activity, intentFactory);
  }
}
