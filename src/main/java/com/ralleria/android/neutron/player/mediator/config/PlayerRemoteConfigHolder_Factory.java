/*
 * Builds PlayerRemoteConfigHolder objects for Dagger from a single AppConfiguration Provider.
 * get() resolves that Provider on every call and wraps the result in a new holder. create() only
 * stores the Provider, and newInstance() takes an AppConfiguration the caller has already
 * resolved.
 */
package com.ralleria.android.neutron.player.mediator.config;

import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerRemoteConfigHolder_Factory implements Factory<PlayerRemoteConfigHolder> {
    private final Provider<AppConfiguration> appConfigurationProvider;

    public PlayerRemoteConfigHolder_Factory(Provider<AppConfiguration> appConfigurationProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
    }

    @Override
    public PlayerRemoteConfigHolder get() {
        return new PlayerRemoteConfigHolder(appConfigurationProvider.get());
    }

    public static PlayerRemoteConfigHolder_Factory create(
            Provider<AppConfiguration> appConfigurationProvider) {
        return new PlayerRemoteConfigHolder_Factory(appConfigurationProvider);
    }

    public static PlayerRemoteConfigHolder newInstance(AppConfiguration appConfiguration) {
        return new PlayerRemoteConfigHolder(appConfiguration);
    }
}
