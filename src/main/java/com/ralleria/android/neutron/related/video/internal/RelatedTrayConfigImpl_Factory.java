/*
 * Builds RelatedTrayConfigImpl from a LocalConfig and an AppConfiguration. The local config is
 * fetched eagerly on each get, while the AppConfiguration provider is wrapped in a Lazy so it is
 * resolved only when the config first asks for it.
 */
package com.ralleria.android.neutron.related.video.internal;

import com.ralleria.android.neutron.modulesapi.related.video.RelatedTrayConfig;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelatedTrayConfigImpl_Factory implements Factory<RelatedTrayConfigImpl> {
  private final Provider<RelatedTrayConfig.LocalConfig> localConfigProvider;

  private final Provider<AppConfiguration> remoteConfigProvider;

  public RelatedTrayConfigImpl_Factory(Provider<RelatedTrayConfig.LocalConfig> localConfigProvider,
      Provider<AppConfiguration> remoteConfigProvider) {
    this.localConfigProvider = localConfigProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RelatedTrayConfigImpl get() {
    // DoubleCheck.lazy calls remoteConfigProvider at most once and then returns the same
    // AppConfiguration from that Lazy; each get creates a new Lazy.
    return newInstance(localConfigProvider.get(), DoubleCheck.lazy(remoteConfigProvider));
  }

  public static RelatedTrayConfigImpl_Factory create(
      Provider<RelatedTrayConfig.LocalConfig> localConfigProvider,
      Provider<AppConfiguration> remoteConfigProvider) {
    return new RelatedTrayConfigImpl_Factory(localConfigProvider, remoteConfigProvider);
  }

  public static RelatedTrayConfigImpl newInstance(RelatedTrayConfig.LocalConfig localConfig,
      Lazy<AppConfiguration> remoteConfigLazy) {
    return new RelatedTrayConfigImpl(localConfig, remoteConfigLazy);
  }
}
