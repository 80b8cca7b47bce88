/*
 * Supplies SettingsNavigatorImpl objects through Dagger's Factory interface from three held
 * providers: the Activity, the activity extras provider and the reporter. get() pulls one value
 * from each provider on every call and hands them to newInstance, which forwards them unchanged to
 * the constructor. create() builds the factory itself from the same three providers.
 */
package com.ralleria.android.neutron.settings.internal;

import android.app.Activity;

import com.ralleria.android.neutron.modulesapi.common.ActivityExtrasProvider;
import com.ralleria.android.neutron.settings.internal.reporting.SettingsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsNavigatorImpl_Factory implements Factory<SettingsNavigatorImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<ActivityExtrasProvider> activityExtrasProvider;

  private final Provider<SettingsReporter> reporterProvider;

  public SettingsNavigatorImpl_Factory(
      Provider<Activity> activityProvider,
      Provider<ActivityExtrasProvider> activityExtrasProvider,
      Provider<SettingsReporter> reporterProvider) {
    this.activityProvider = activityProvider;
    this.activityExtrasProvider = activityExtrasProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public SettingsNavigatorImpl get() {
    // Each call yields a new navigator built from whatever Activity the activity provider returns
    // at that moment, so the navigator is bound to that Activity and not to this factory.
    return newInstance(activityProvider.get(), activityExtrasProvider.get(), reporterProvider.get());
  }

  public static SettingsNavigatorImpl_Factory create(Provider<Activity> activityProvider,
      Provider<ActivityExtrasProvider> activityExtrasProvider,
      Provider<SettingsReporter> reporterProvider) {
    return new SettingsNavigatorImpl_Factory(activityProvider, activityExtrasProvider, reporterProvider);
  }

  public static SettingsNavigatorImpl newInstance(Activity activity,
      ActivityExtrasProvider activityExtrasProvider, SettingsReporter reporter) {
    return new SettingsNavigatorImpl(activity, activityExtrasProvider, reporter);
  }
}
