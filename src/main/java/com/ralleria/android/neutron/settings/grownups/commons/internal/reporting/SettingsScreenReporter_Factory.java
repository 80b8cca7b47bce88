/*
 * Supplies SettingsScreenReporter instances for Dagger: the factory keeps a Tracker provider and a
 * NavIdParamUpdater provider, and each get() resolves both and builds a new reporter through
 * newInstance.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.reporting;

import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater;
import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsScreenReporter_Factory implements Factory<SettingsScreenReporter> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<NavIdParamUpdater> navIdParamUpdaterProvider;

  public SettingsScreenReporter_Factory(Provider<Tracker> trackerProvider,
      Provider<NavIdParamUpdater> navIdParamUpdaterProvider) {
    this.trackerProvider = trackerProvider;
    this.navIdParamUpdaterProvider = navIdParamUpdaterProvider;
  }

  @Override
  public SettingsScreenReporter get() {
    // Both providers are resolved on every call, so each returned reporter is a separate object
    // even when the tracker and updater it receives are shared.
    return newInstance(trackerProvider.get(), navIdParamUpdaterProvider.get());
  }

  public static SettingsScreenReporter_Factory create(Provider<Tracker> trackerProvider,
      Provider<NavIdParamUpdater> navIdParamUpdaterProvider) {
    return new SettingsScreenReporter_Factory(trackerProvider, navIdParamUpdaterProvider);
  }

  /**
   * Used directly when the tracker and updater are already at hand, skipping the provider lookups.
   */
  public static SettingsScreenReporter newInstance(Tracker tracker,
      NavIdParamUpdater navIdParamUpdater) {
    return new SettingsScreenReporter(tracker, navIdParamUpdater);
  }
}
