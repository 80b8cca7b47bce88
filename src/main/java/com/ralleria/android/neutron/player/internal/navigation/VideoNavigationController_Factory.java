/*
 * Assembles a VideoNavigationController from seven collaborators: the hosting VideoActivity, an
 * entry-location tracker, paywall and splash navigators, an IntentFactory, the player ads delegate
 * and a VideoAdNavigator. The constructor and the static create both just store the seven
 * providers, so nothing is resolved until get runs. Each get resolves every provider in
 * declaration order and passes the results, in the same order, to newInstance, which calls the
 * controller's constructor. The VideoAdNavigator passed in takes a VideoActivity in its own
 * constructor, as VideoAdNavigator_Factory's newInstance shows.
 */
package com.ralleria.android.neutron.player.internal.navigation;

import com.sybenia.shared.android.util.intent.IntentFactory;
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation;
import com.ralleria.android.neutron.modulesapi.core.SplashNavigator;
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator;
import com.ralleria.android.neutron.player.VideoActivity;
import com.ralleria.android.neutron.player.mediator.delegate.PlayerAdsDelegate;
import com.quadafen.playplex.reporting.ReportValueTrackingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoNavigationController_Factory implements Factory<VideoNavigationController> {
  private final Provider<VideoActivity> videoActivityProvider;

  /**
   * Typed to a ReportValueTrackingManager keyed by EntryLocation, so only a tracker bound for that
   * value type satisfies this dependency.
   */
  private final Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider;

  private final Provider<PaywallNavigator> paywallNavigatorProvider;

  private final Provider<SplashNavigator> splashNavigatorProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<PlayerAdsDelegate> playerAdsDelegateProvider;

  private final Provider<VideoAdNavigator> videoAdNavigatorProvider;

  public VideoNavigationController_Factory(Provider<VideoActivity> videoActivityProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider,
      Provider<PaywallNavigator> paywallNavigatorProvider,
      Provider<SplashNavigator> splashNavigatorProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PlayerAdsDelegate> playerAdsDelegateProvider,
      Provider<VideoAdNavigator> videoAdNavigatorProvider) {
    this.videoActivityProvider = videoActivityProvider;
    this.entryLocationTrackerProvider = entryLocationTrackerProvider;
    this.paywallNavigatorProvider = paywallNavigatorProvider;
    this.splashNavigatorProvider = splashNavigatorProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.playerAdsDelegateProvider = playerAdsDelegateProvider;
    this.videoAdNavigatorProvider = videoAdNavigatorProvider;
  }

  @Override
  public VideoNavigationController get() {
    // All seven providers are queried on every call, left to right, and a new controller is
    // constructed. A provider that throws stops construction before any later provider is asked.
    return newInstance(videoActivityProvider.get(), entryLocationTrackerProvider.get(), paywallNavigatorProvider.get(), splashNavigatorProvider.get(), intentFactoryProvider.get(), playerAdsDelegateProvider.get(), videoAdNavigatorProvider.get());
  }

  public static VideoNavigationController_Factory create(
      Provider<VideoActivity> videoActivityProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider,
      Provider<PaywallNavigator> paywallNavigatorProvider,
      Provider<SplashNavigator> splashNavigatorProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PlayerAdsDelegate> playerAdsDelegateProvider,
      Provider<VideoAdNavigator> videoAdNavigatorProvider) {
    return new VideoNavigationController_Factory(videoActivityProvider, entryLocationTrackerProvider, paywallNavigatorProvider, splashNavigatorProvider, intentFactoryProvider, playerAdsDelegateProvider, videoAdNavigatorProvider);
  }

  /**
   * Takes the already-resolved values in the same order as the constructor, for callers that build
   * the controller without providers.
   */
  public static VideoNavigationController newInstance(VideoActivity videoActivity,
      ReportValueTrackingManager<EntryLocation> entryLocationTracker,
      PaywallNavigator paywallNavigator, SplashNavigator splashNavigator,
      IntentFactory intentFactory, PlayerAdsDelegate playerAdsDelegate,
      VideoAdNavigator videoAdNavigator) {
    return new VideoNavigationController(videoActivity, entryLocationTracker, paywallNavigator, splashNavigator, intentFactory, playerAdsDelegate, videoAdNavigator);
  }
}
