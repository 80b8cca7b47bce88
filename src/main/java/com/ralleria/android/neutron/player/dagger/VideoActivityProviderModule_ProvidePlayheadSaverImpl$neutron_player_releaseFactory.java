/*
 * Supplies a PlayheadSaver by delegating to VideoActivityProviderModule, which receives the
 * current Player together with a local and a remote playhead saver factory. The constructor, or
 * create, only stores the module and the three providers, so nothing is resolved when the factory
 * is built. Each get() call pulls one value from every provider and passes them to the static
 * helper. That helper calls the module method and rejects a null result.
 */
package com.ralleria.android.neutron.player.dagger;

import com.ralleria.android.neutron.modulesapi.resumewatching.PlayheadSaver;
import com.ralleria.android.neutron.modulesapi.resumewatching.RemotePlayheadSaverFactory;
import com.ralleria.android.neutron.player.mediator.Player;
import com.ralleria.android.neutron.player.playhead.LocalPlayheadSaverFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoActivityProviderModule_ProvidePlayheadSaverImpl$neutron_player_releaseFactory implements Factory<PlayheadSaver> {
  private final VideoActivityProviderModule module;

  private final Provider<Player> playerProvider;

  private final Provider<LocalPlayheadSaverFactory> localPlayheadSaverFactoryProvider;

  private final Provider<RemotePlayheadSaverFactory> remotePlayheadSaverFactoryProvider;

  public VideoActivityProviderModule_ProvidePlayheadSaverImpl$neutron_player_releaseFactory(
      VideoActivityProviderModule module, Provider<Player> playerProvider,
      Provider<LocalPlayheadSaverFactory> localPlayheadSaverFactoryProvider,
      Provider<RemotePlayheadSaverFactory> remotePlayheadSaverFactoryProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
    this.localPlayheadSaverFactoryProvider = localPlayheadSaverFactoryProvider;
    this.remotePlayheadSaverFactoryProvider = remotePlayheadSaverFactoryProvider;
  }

  /**
   * Resolves all three dependencies again on every call, in argument order: player, then the local
   * factory, then the remote factory. Whether repeated calls share instances depends on how those
   * providers are scoped, not on this method.
   */
  @Override
  public PlayheadSaver get() {
    return providePlayheadSaverImpl$neutron_player_release(module, playerProvider.get(), localPlayheadSaverFactoryProvider.get(), remotePlayheadSaverFactoryProvider.get());
  }

  public static VideoActivityProviderModule_ProvidePlayheadSaverImpl$neutron_player_releaseFactory create(
      VideoActivityProviderModule module, Provider<Player> playerProvider,
      Provider<LocalPlayheadSaverFactory> localPlayheadSaverFactoryProvider,
      Provider<RemotePlayheadSaverFactory> remotePlayheadSaverFactoryProvider) {
    return new VideoActivityProviderModule_ProvidePlayheadSaverImpl$neutron_player_releaseFactory(module, playerProvider, localPlayheadSaverFactoryProvider, remotePlayheadSaverFactoryProvider);
  }

  /**
   * Static entry point that a caller already holding the resolved values can use without a factory
   * instance. Preconditions.checkNotNull throws a NullPointerException carrying the message below
   * if the module method returns null, so get() never hands back a null saver.
   */
  public static PlayheadSaver providePlayheadSaverImpl$neutron_player_release(
      VideoActivityProviderModule instance, Player player,
      LocalPlayheadSaverFactory localPlayheadSaverFactory,
      RemotePlayheadSaverFactory remotePlayheadSaverFactory) {
    return Preconditions.checkNotNull(instance.providePlayheadSaverImpl$neutron_player_release(player, localPlayheadSaverFactory, remotePlayheadSaverFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
