/*
 * Dagger factory that builds a ReactiveDialogWrapperFactory around a FragmentActivity taken from
 * its provider on each get. create wraps the provider, and newInstance builds from an activity
 * already at hand.
 */
package com.ralleria.android.neutron.webapi.internal.dialog;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReactiveDialogWrapperFactory_Factory implements Factory<ReactiveDialogWrapperFactory> {
  private final Provider<FragmentActivity> activityProvider;

  public ReactiveDialogWrapperFactory_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ReactiveDialogWrapperFactory get() {
    // Nothing is cached: each call builds a new wrapper factory.
    return newInstance(activityProvider.get());
  }

  public static ReactiveDialogWrapperFactory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new ReactiveDialogWrapperFactory_Factory(activityProvider);
  }

  public static ReactiveDialogWrapperFactory newInstance(FragmentActivity activity) {
    return new ReactiveDialogWrapperFactory(activity);
  }
}
