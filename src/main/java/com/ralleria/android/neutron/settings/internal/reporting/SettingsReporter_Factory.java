/*
 * Creates a SettingsReporter from a NavIdParamUpdater for Dagger: get() fetches the updater from
 * the held provider each time and passes it through newInstance to the constructor, so every get()
 * call constructs a new reporter.
 */
package com.ralleria.android.neutron.settings.internal.reporting;

import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsReporter_Factory implements Factory<SettingsReporter> {
  private final Provider<NavIdParamUpdater> navIdParamUpdaterProvider;

  public SettingsReporter_Factory(Provider<NavIdParamUpdater> navIdParamUpdaterProvider) {
    this.navIdParamUpdaterProvider = navIdParamUpdaterProvider;
  }

  @Override
  public SettingsReporter get() {
    return newInstance(navIdParamUpdaterProvider.get());
  }

  public static SettingsReporter_Factory create(
      Provider<NavIdParamUpdater> navIdParamUpdaterProvider) {
    return new SettingsReporter_Factory(navIdParamUpdaterProvider);
  }

  public static SettingsReporter newInstance(NavIdParamUpdater navIdParamUpdater) {
    return new SettingsReporter(navIdParamUpdater);
  }
}
