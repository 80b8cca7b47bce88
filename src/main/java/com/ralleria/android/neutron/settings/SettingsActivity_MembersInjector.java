/*
 * Fills the fields of a SettingsActivity for Dagger with the dispatching Android injector and the
 * settings configuration. The injector made by create keeps both providers. injectMembers resolves
 * each provider at call time and writes the value straight into the activity through the static
 * inject methods, the injector first and the configuration second. Because the fields are assigned
 * directly, they must stay visible to this class in the same package.
 */
package com.ralleria.android.neutron.settings;

import com.ralleria.android.neutron.modulesapi.settings.SettingsConfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SettingsConfig> settingsConfigProvider;

  public SettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsConfig> settingsConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.settingsConfigProvider = settingsConfigProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsConfig> settingsConfigProvider) {
    return new SettingsActivity_MembersInjector(androidInjectorProvider, settingsConfigProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSettingsConfig(instance, settingsConfigProvider.get());
  }

  public static void injectAndroidInjector(SettingsActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectSettingsConfig(SettingsActivity instance,
      SettingsConfig settingsConfig) {
    instance.settingsConfig = settingsConfig;
  }
}
