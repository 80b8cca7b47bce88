/*
 * Builds the VideoViewModel by asking VideoActivityProviderModule to assemble it from twelve
 * collaborators: the Player, an Observable of VideoItem, paywall resolution, auth info,
 * connectivity, cast events, flavor config, playhead saving, last-watched lookup, remote config,
 * reporting and advertising-id download. Construction only stores the module and the twelve
 * providers, and nothing is resolved until get() runs. Each get() resolves every provider once and
 * passes the values through the static helper. The helper calls the module and throws if the
 * module yields null.
 */
package com.ralleria.android.neutron.player.dagger;

import com.ralleria.android.neutron.commons.player.advertisingid.DownloadAndStoreAdvertIdUseCase;
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;
import com.ralleria.android.neutron.modulesapi.chromecast.NeutronCastEventsBus;
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager;
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig;
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem;
import com.ralleria.android.neutron.modulesapi.resumewatching.PlayheadSaver;
import com.ralleria.android.neutron.player.VideoViewModel;
import com.ralleria.android.neutron.player.internal.reporting.VideoReporter;
import com.ralleria.android.neutron.player.mediator.Player;
import com.ralleria.android.neutron.player.mediator.config.PlayerRemoteConfigHolder;
import com.ralleria.android.neutron.player.paywall.PaywallResolver;
import com.ralleria.android.neutron.player.playhead.GetLastWatchedSessionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class VideoActivityProviderModule_ProvideViewModel$neutron_player_releaseFactory implements Factory<VideoViewModel> {
  private final VideoActivityProviderModule module;

  private final Provider<Player> playerProvider;

  /**
   * The provider yields the Observable itself, so get() passes the stream object to the module,
   * not any item the stream has emitted.
   */
  private final Provider<Observable<VideoItem>> observableProvider;

  private final Provider<PaywallResolver> paywallResolverProvider;

  private final Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider;

  private final Provider<NeutronConnectivityManager> connectivityManagerProvider;

  private final Provider<NeutronCastEventsBus> neutronCastEventsBusProvider;

  private final Provider<PlayerFlavorConfig> playerFlavorConfigProvider;

  private final Provider<PlayheadSaver> playheadSaverProvider;

  private final Provider<GetLastWatchedSessionUseCase> getLastWatchedSessionUseCaseProvider;

  private final Provider<PlayerRemoteConfigHolder> playerRemoteConfigHolderProvider;

  private final Provider<VideoReporter> videoReporterProvider;

  private final Provider<DownloadAndStoreAdvertIdUseCase> downloadAndStoreAdvertIdUseCaseProvider;

  /**
   * Each provider has a distinct type argument, so swapping two arguments here fails to compile
   * rather than wiring the wrong dependency. The providers are stored as given and none is called
   * yet.
   */
  public VideoActivityProviderModule_ProvideViewModel$neutron_player_releaseFactory(
      VideoActivityProviderModule module, Provider<Player> playerProvider,
      Provider<Observable<VideoItem>> observableProvider,
      Provider<PaywallResolver> paywallResolverProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<NeutronConnectivityManager> connectivityManagerProvider,
      Provider<NeutronCastEventsBus> neutronCastEventsBusProvider,
      Provider<PlayerFlavorConfig> playerFlavorConfigProvider,
      Provider<PlayheadSaver> playheadSaverProvider,
      Provider<GetLastWatchedSessionUseCase> getLastWatchedSessionUseCaseProvider,
      Provider<PlayerRemoteConfigHolder> playerRemoteConfigHolderProvider,
      Provider<VideoReporter> videoReporterProvider,
      Provider<DownloadAndStoreAdvertIdUseCase> downloadAndStoreAdvertIdUseCaseProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
    this.observableProvider = observableProvider;
    this.paywallResolverProvider = paywallResolverProvider;
    this.authCheckInfoRepositoryProvider = authCheckInfoRepositoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.neutronCastEventsBusProvider = neutronCastEventsBusProvider;
    this.playerFlavorConfigProvider = playerFlavorConfigProvider;
    this.playheadSaverProvider = playheadSaverProvider;
    this.getLastWatchedSessionUseCaseProvider = getLastWatchedSessionUseCaseProvider;
    this.playerRemoteConfigHolderProvider = playerRemoteConfigHolderProvider;
    this.videoReporterProvider = videoReporterProvider;
    this.downloadAndStoreAdvertIdUseCaseProvider = downloadAndStoreAdvertIdUseCaseProvider;
  }

  /**
   * Resolves all twelve providers left to right in the listed order before the module runs. A
   * provider that throws therefore stops construction before the module method is reached. Whether
   * two calls share dependency instances depends on the providers' own scoping.
   */
  @Override
  public VideoViewModel get() {
    return provideViewModel$neutron_player_release(module, playerProvider.get(), observableProvider.get(), paywallResolverProvider.get(), authCheckInfoRepositoryProvider.get(), connectivityManagerProvider.get(), neutronCastEventsBusProvider.get(), playerFlavorConfigProvider.get(), playheadSaverProvider.get(), getLastWatchedSessionUseCaseProvider.get(), playerRemoteConfigHolderProvider.get(), videoReporterProvider.get(), downloadAndStoreAdvertIdUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor; it adds no checks and resolves nothing.
   */
  public static VideoActivityProviderModule_ProvideViewModel$neutron_player_releaseFactory create(
      VideoActivityProviderModule module, Provider<Player> playerProvider,
      Provider<Observable<VideoItem>> observableProvider,
      Provider<PaywallResolver> paywallResolverProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<NeutronConnectivityManager> connectivityManagerProvider,
      Provider<NeutronCastEventsBus> neutronCastEventsBusProvider,
      Provider<PlayerFlavorConfig> playerFlavorConfigProvider,
      Provider<PlayheadSaver> playheadSaverProvider,
      Provider<GetLastWatchedSessionUseCase> getLastWatchedSessionUseCaseProvider,
      Provider<PlayerRemoteConfigHolder> playerRemoteConfigHolderProvider,
      Provider<VideoReporter> videoReporterProvider,
      Provider<DownloadAndStoreAdvertIdUseCase> downloadAndStoreAdvertIdUseCaseProvider) {
    return new VideoActivityProviderModule_ProvideViewModel$neutron_player_releaseFactory(module, playerProvider, observableProvider, paywallResolverProvider, authCheckInfoRepositoryProvider, connectivityManagerProvider, neutronCastEventsBusProvider, playerFlavorConfigProvider, playheadSaverProvider, getLastWatchedSessionUseCaseProvider, playerRemoteConfigHolderProvider, videoReporterProvider, downloadAndStoreAdvertIdUseCaseProvider);
  }

  /**
   * Takes already-resolved values, so a caller holding the dependencies can build the view model
   * without a factory instance. Preconditions.checkNotNull throws a NullPointerException with the
   * message below if the module returns null, which keeps get() from ever returning null.
   */
  public static VideoViewModel provideViewModel$neutron_player_release(
      VideoActivityProviderModule instance, Player player, Observable<VideoItem> videoItem,
      PaywallResolver paywallResolver, AuthCheckInfoRepository authCheckInfoRepository,
      NeutronConnectivityManager connectivityManager, NeutronCastEventsBus neutronCastEventsBus,
      PlayerFlavorConfig playerFlavorConfig, PlayheadSaver playheadSaver,
      GetLastWatchedSessionUseCase getLastWatchedSessionUseCase,
      PlayerRemoteConfigHolder playerRemoteConfigHolder, VideoReporter videoReporter,
      DownloadAndStoreAdvertIdUseCase downloadAndStoreAdvertIdUseCase) {
    return Preconditions.checkNotNull(instance.provideViewModel$neutron_player_release(player, videoItem, paywallResolver, authCheckInfoRepository, connectivityManager, neutronCastEventsBus, playerFlavorConfig, playheadSaver, getLastWatchedSessionUseCase, playerRemoteConfigHolder, videoReporter, downloadAndStoreAdvertIdUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
