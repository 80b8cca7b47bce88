/*
 * Assembles PlayerContextWrapper objects from eight collaborators, among them a config factory, a
 * context builder, the video activity, a player thread, two plugin proxies, GDPR trackers and a
 * country code. Each collaborator sits behind its own provider, and get resolves all of them
 * together only when a wrapper is requested. The constructor and create store providers, while
 * newInstance takes resolved values and never touches them. The field, constructor, create, get
 * and newInstance argument lists all follow the wrapper constructor's order, so adding or
 * reordering a dependency means changing each of them together.
 */
package com.ralleria.android.neutron.player.mediator.wrapper;

import com.ralleria.android.neutron.modulesapi.reportingmanagement.PlayerGdprTrackers;
import com.ralleria.android.neutron.player.VideoActivity;
import com.ralleria.android.neutron.player.mediator.config.PlayerConfigFactory;
import com.ralleria.android.neutron.player.mediator.wrapper.builder.PlayerContextBuilder;
import com.quadafen.playplex.domain.model.GeoCountryCode;
import com.quadafen.playplex.player.commons.thread.PlayerThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerContextWrapper_Factory implements Factory<PlayerContextWrapper> {
  /**
   * The fields hold providers rather than values, so nothing, the activity included, is resolved
   * before a wrapper is actually built.
   */
  private final Provider<PlayerConfigFactory> configFactoryProvider;

  private final Provider<PlayerContextBuilder> contextBuilderProvider;

  private final Provider<VideoActivity> activityProvider;

  private final Provider<PlayerThread> threadProvider;

  private final Provider<MegaBeaconPluginProxy> megaBeaconPluginProvider;

  private final Provider<YouboraPluginProxy> youboraPluginProxyProvider;

  private final Provider<PlayerGdprTrackers> trackersProvider;

  private final Provider<GeoCountryCode> countryHolderProvider;

  public PlayerContextWrapper_Factory(Provider<PlayerConfigFactory> configFactoryProvider,
      Provider<PlayerContextBuilder> contextBuilderProvider,
      Provider<VideoActivity> activityProvider, Provider<PlayerThread> threadProvider,
      Provider<MegaBeaconPluginProxy> megaBeaconPluginProvider,
      Provider<YouboraPluginProxy> youboraPluginProxyProvider,
      Provider<PlayerGdprTrackers> trackersProvider,
      Provider<GeoCountryCode> countryHolderProvider) {
    this.configFactoryProvider = configFactoryProvider;
    this.contextBuilderProvider = contextBuilderProvider;
    this.activityProvider = activityProvider;
    this.threadProvider = threadProvider;
    this.megaBeaconPluginProvider = megaBeaconPluginProvider;
    this.youboraPluginProxyProvider = youboraPluginProxyProvider;
    this.trackersProvider = trackersProvider;
    this.countryHolderProvider = countryHolderProvider;
  }

  @Override
  public PlayerContextWrapper get() {
    // Java evaluates these arguments left to right, so the providers are asked in order, the
    // config factory first and the country code last. A provider that throws stops construction
    // before any later provider runs, and every call builds a new wrapper.
    return new PlayerContextWrapper(configFactoryProvider.get(), contextBuilderProvider.get(),
        activityProvider.get(), threadProvider.get(), megaBeaconPluginProvider.get(), youboraPluginProxyProvider.get(), trackersProvider.get(), countryHolderProvider.get());
  }

  public static PlayerContextWrapper_Factory create(
      Provider<PlayerConfigFactory> configFactoryProvider,
      Provider<PlayerContextBuilder> contextBuilderProvider,
      Provider<VideoActivity> activityProvider, Provider<PlayerThread> threadProvider,
      Provider<MegaBeaconPluginProxy> megaBeaconPluginProvider,
      Provider<YouboraPluginProxy> youboraPluginProxyProvider,
      Provider<PlayerGdprTrackers> trackersProvider,
      Provider<GeoCountryCode> countryHolderProvider) {
    // Allocates a new factory on each call, since each instance binds its own set of eight
    // providers.
    return new PlayerContextWrapper_Factory(configFactoryProvider, contextBuilderProvider, activityProvider, threadProvider, megaBeaconPluginProvider, youboraPluginProxyProvider, trackersProvider, countryHolderProvider);
  }

  public static PlayerContextWrapper newInstance(PlayerConfigFactory configFactory,
      PlayerContextBuilder contextBuilder, VideoActivity activity, PlayerThread thread,
      MegaBeaconPluginProxy megaBeaconPluginProxy, YouboraPluginProxy youboraPluginProxy,
      PlayerGdprTrackers trackers, GeoCountryCode countryCode) {
    // Passes its arguments straight through in the constructor's order, for callers that already
    // hold the resolved objects.
    return new PlayerContextWrapper(configFactory, contextBuilder, activity, thread, megaBeaconPluginProxy, youboraPluginProxy, trackers, countryCode);
  }
}
