/*
 * Builds AppNameUpdater instances for Dagger: get() pulls a BentoConfig from the stored provider
 * on each call and hands it to newInstance. The static create and newInstance let callers build
 * the factory or the updater directly.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater;

import com.ralleria.android.neutron.modulesapi.bento.BentoConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNameUpdater_Factory implements Factory<AppNameUpdater> {
  private final Provider<BentoConfig> bentoConfigProvider;

  public AppNameUpdater_Factory(Provider<BentoConfig> bentoConfigProvider) {
    this.bentoConfigProvider = bentoConfigProvider;
  }

  @Override
  public AppNameUpdater get() {
    return newInstance(bentoConfigProvider.get());
  }

  public static AppNameUpdater_Factory create(Provider<BentoConfig> bentoConfigProvider) {
    return new AppNameUpdater_Factory(bentoConfigProvider);
  }

  public static AppNameUpdater newInstance(BentoConfig bentoConfig) {
    return new AppNameUpdater(bentoConfig);
  }
}
