/*
 * Builds UserProfileConfigImpl from a local flag and the remote AppConfiguration, both resolved
 * through providers stored at construction.
 */
package com.ralleria.android.neutron.userprofiles.internal;

import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileConfigImpl_Factory implements Factory<UserProfileConfigImpl> {
  private final Provider<UserProfileConfig.LocalFlag> localConfigProvider;

  private final Provider<AppConfiguration> remoteConfigProvider;

  public UserProfileConfigImpl_Factory(Provider<UserProfileConfig.LocalFlag> localConfigProvider,
      Provider<AppConfiguration> remoteConfigProvider) {
    this.localConfigProvider = localConfigProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public UserProfileConfigImpl get() {
    // Both providers are resolved again on each get, so every call constructs a separate
    // UserProfileConfigImpl; the local flag is always passed first and the remote configuration
    // second.
    return new UserProfileConfigImpl(localConfigProvider.get(), remoteConfigProvider.get());
  }

  public static UserProfileConfigImpl_Factory create(
      Provider<UserProfileConfig.LocalFlag> localConfigProvider,
      Provider<AppConfiguration> remoteConfigProvider) {
    return new UserProfileConfigImpl_Factory(localConfigProvider, remoteConfigProvider);
  }

  /**
   * Constructs the config directly from values already in hand and skips the providers.
   */
  public static UserProfileConfigImpl newInstance(UserProfileConfig.LocalFlag localConfig,
      AppConfiguration remoteConfig) {
    return new UserProfileConfigImpl(localConfig, remoteConfig);
  }
}
