/*
 * Builds ReactiveDatePickerFactory objects for Dagger: each get() pulls a FragmentActivity from
 * the stored provider and hands it to the constructor through newInstance, so every call yields a
 * fresh factory.
 */
package com.ralleria.android.neutron.webapi.internal.datepicker;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactiveDatePickerFactory_Factory implements Factory<ReactiveDatePickerFactory> {
  private final Provider<FragmentActivity> activityProvider;

  public ReactiveDatePickerFactory_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ReactiveDatePickerFactory get() {
    return newInstance(activityProvider.get());
  }

  public static ReactiveDatePickerFactory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new ReactiveDatePickerFactory_Factory(activityProvider);
  }

  /**
   * Static path for callers that already hold the activity; it skips the provider and builds the
   * factory directly.
   */
  public static ReactiveDatePickerFactory newInstance(FragmentActivity activity) {
    return new ReactiveDatePickerFactory(activity);
  }
}
