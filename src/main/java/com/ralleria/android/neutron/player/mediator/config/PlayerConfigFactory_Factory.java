/*
 * Builds PlayerConfigFactory objects for Dagger from four Providers: remote config holder, flavor
 * config, app configuration and advertising id storage. The constructor and create() only store
 * the Providers. get() resolves all four in constructor order on every call, while newInstance()
 * takes values the caller has already resolved. PlayerRemoteConfigHolder, one of the inputs, comes
 * from the factory that follows in this document.
 */
package com.ralleria.android.neutron.player.mediator.config;

import com.ralleria.android.neutron.modulesapi.player.AdvertisingIdStorage;
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerConfigFactory_Factory implements Factory<PlayerConfigFactory> {
    private final Provider<PlayerRemoteConfigHolder> playerRemoteConfigHolderProvider;

    private final Provider<PlayerFlavorConfig> playerFlavorConfigProvider;

    private final Provider<AppConfiguration> appConfigProvider;

    private final Provider<AdvertisingIdStorage> advertIdStorageProvider;

    public PlayerConfigFactory_Factory(Provider<PlayerRemoteConfigHolder> playerRemoteConfigHolderProvider,
            Provider<PlayerFlavorConfig> playerFlavorConfigProvider, Provider<AppConfiguration> appConfigProvider,
            Provider<AdvertisingIdStorage> advertIdStorageProvider) {
        this.playerRemoteConfigHolderProvider = playerRemoteConfigHolderProvider;
        this.playerFlavorConfigProvider = playerFlavorConfigProvider;
        this.appConfigProvider = appConfigProvider;
        this.advertIdStorageProvider = advertIdStorageProvider;
    }

    /**
     * Each call resolves the four Providers again and builds a new PlayerConfigFactory. The
     * AppConfiguration passed here and the one given to PlayerRemoteConfigHolder come from
     * separate Provider calls, so they are the same object only if that binding yields one.
     */
    @Override
    public PlayerConfigFactory get() {
        return new PlayerConfigFactory(playerRemoteConfigHolderProvider.get(), playerFlavorConfigProvider.get(),
                appConfigProvider.get(), advertIdStorageProvider.get());
    }

    public static PlayerConfigFactory_Factory create(Provider<PlayerRemoteConfigHolder> playerRemoteConfigHolderProvider,
            Provider<PlayerFlavorConfig> playerFlavorConfigProvider, Provider<AppConfiguration> appConfigProvider,
            Provider<AdvertisingIdStorage> advertIdStorageProvider) {
        return new PlayerConfigFactory_Factory(playerRemoteConfigHolderProvider, playerFlavorConfigProvider,
                appConfigProvider, advertIdStorageProvider);
    }

    public static PlayerConfigFactory newInstance(PlayerRemoteConfigHolder playerRemoteConfigHolder,
            PlayerFlavorConfig playerFlavorConfig, AppConfiguration appConfiguration, AdvertisingIdStorage advertIdStorage) {
        return new PlayerConfigFactory(playerRemoteConfigHolder, playerFlavorConfig, appConfiguration, advertIdStorage);
    }
}
