/*
 * Gathers the onboarding, auth, update overlay, user profiles, home screen, account, video and
 * content blocks container navigator factories. It adds the auth roadblock and user profile
 * configs, an entry-location tracker, an AB test sender and the app configuration, and passes them
 * all to NogginNavigationProviderModule to obtain one ContentNavigationControllerFactory.
 * Providers are stored at construction and read only inside get(). The static
 * provideContentNavigationControllerFactory receives resolved values and owns the non-null check.
 * The constructor, create, get() and both provide methods list the dependencies in one shared
 * order, which must be kept in step when one is added or removed.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.abtesting.AbTestNotificationSender;
import com.ralleria.android.neutron.modulesapi.account.AccountNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig;
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation;
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationControllerFactory;
import com.ralleria.android.neutron.modulesapi.home.HomeScreenNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.onboarding.OnboardingNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.player.VideoNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.update.UpdateOverlayNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig;
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfilesNavigatorFactory;
import com.quadafen.playplex.domain.model.AppConfiguration;
import com.quadafen.playplex.reporting.ReportValueTrackingManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles the content navigation controller factory from thirteen dependencies plus the module.
 * This class caches nothing, so every get() call resolves the dependencies again and calls the
 * module again.
 */
public final class NogginNavigationProviderModule_ProvideContentNavigationControllerFactoryFactory implements Factory<ContentNavigationControllerFactory> {
  /**
   * Shared by every get() call; apart from the providers this class holds no other state.
   */
  private final NogginNavigationProviderModule module;

  private final Provider<OnboardingNavigatorFactory> onboardingNavigatorFactoryProvider;

  private final Provider<AuthUiNavigatorFactory> authNavigatorFactoryProvider;

  /**
   * Typed by EntryLocation, so only a tracker for that value type can be bound here. It is
   * resolved eagerly and passed on unchanged.
   */
  private final Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider;

  /**
   * Kept as a plain Provider because get() hands it to DoubleCheck.lazy rather than calling it,
   * which lets the module defer building the sender.
   */
  private final Provider<AbTestNotificationSender> abTestNotificationSenderProvider;

  private final Provider<AuthRoadblockConfig> roadblockConfigProvider;

  /**
   * Handled like the AB test sender provider: it is wrapped and never read directly in this class,
   * so the module receives Lazy<AppConfiguration>.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<UpdateOverlayNavigatorFactory> updateOverlayNavigatorFactoryProvider;

  /**
   * A configuration value rather than a navigator factory, yet it is resolved in the same eager
   * way as the factories around it.
   */
  private final Provider<UserProfileConfig> userProfileConfigProvider;

  private final Provider<UserProfilesNavigatorFactory> userProfilesNavigatorFactoryProvider;

  private final Provider<HomeScreenNavigatorFactory> homeScreenNavigatorFactoryProvider;

  private final Provider<AccountNavigatorFactory> accountNavigatorFactoryProvider;

  private final Provider<VideoNavigatorFactory> videoNavigatorFactoryProvider;

  private final Provider<ContentBlocksContainerNavigatorFactory> contentBlocksContainerNavigatorFactoryProvider;

  public NogginNavigationProviderModule_ProvideContentNavigationControllerFactoryFactory(
      NogginNavigationProviderModule module,
      Provider<OnboardingNavigatorFactory> onboardingNavigatorFactoryProvider,
      Provider<AuthUiNavigatorFactory> authNavigatorFactoryProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider,
      Provider<AbTestNotificationSender> abTestNotificationSenderProvider,
      Provider<AuthRoadblockConfig> roadblockConfigProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<UpdateOverlayNavigatorFactory> updateOverlayNavigatorFactoryProvider,
      Provider<UserProfileConfig> userProfileConfigProvider,
      Provider<UserProfilesNavigatorFactory> userProfilesNavigatorFactoryProvider,
      Provider<HomeScreenNavigatorFactory> homeScreenNavigatorFactoryProvider,
      Provider<AccountNavigatorFactory> accountNavigatorFactoryProvider,
      Provider<VideoNavigatorFactory> videoNavigatorFactoryProvider,
      Provider<ContentBlocksContainerNavigatorFactory> contentBlocksContainerNavigatorFactoryProvider) {
    // Only assigns fields. No provider is read here, so creating this factory causes no dependency
    // to be built.
    this.module = module;
    this.onboardingNavigatorFactoryProvider = onboardingNavigatorFactoryProvider;
    this.authNavigatorFactoryProvider = authNavigatorFactoryProvider;
    this.entryLocationTrackerProvider = entryLocationTrackerProvider;
    this.abTestNotificationSenderProvider = abTestNotificationSenderProvider;
    this.roadblockConfigProvider = roadblockConfigProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.updateOverlayNavigatorFactoryProvider = updateOverlayNavigatorFactoryProvider;
    this.userProfileConfigProvider = userProfileConfigProvider;
    this.userProfilesNavigatorFactoryProvider = userProfilesNavigatorFactoryProvider;
    this.homeScreenNavigatorFactoryProvider = homeScreenNavigatorFactoryProvider;
    this.accountNavigatorFactoryProvider = accountNavigatorFactoryProvider;
    this.videoNavigatorFactoryProvider = videoNavigatorFactoryProvider;
    this.contentBlocksContainerNavigatorFactoryProvider = contentBlocksContainerNavigatorFactoryProvider;
  }

  /**
   * All arguments are evaluated before provideContentNavigationControllerFactory is entered. A
   * provider that throws therefore aborts the call before the module runs. A failure behind one of
   * the two Lazy wrappers appears only later, when the module reads that Lazy.
   */
  @Override
  public ContentNavigationControllerFactory get() {
    // Eleven providers are resolved eagerly, left to right. The AB test sender and the app
    // configuration are wrapped with DoubleCheck.lazy instead. Each of those two is created only
    // when its Lazy is first read, at most once per wrapper, and not at all if it is never read.
    // Every call here builds new Lazy wrappers, so that single creation does not carry over
    // between get() calls.
    return provideContentNavigationControllerFactory(module, onboardingNavigatorFactoryProvider.get(), authNavigatorFactoryProvider.get(), entryLocationTrackerProvider.get(), DoubleCheck.lazy(abTestNotificationSenderProvider), roadblockConfigProvider.get(), DoubleCheck.lazy(appConfigurationProvider), updateOverlayNavigatorFactoryProvider.get(), userProfileConfigProvider.get(), userProfilesNavigatorFactoryProvider.get(), homeScreenNavigatorFactoryProvider.get(), accountNavigatorFactoryProvider.get(), videoNavigatorFactoryProvider.get(), contentBlocksContainerNavigatorFactoryProvider.get());
  }

  public static NogginNavigationProviderModule_ProvideContentNavigationControllerFactoryFactory create(
      NogginNavigationProviderModule module,
      Provider<OnboardingNavigatorFactory> onboardingNavigatorFactoryProvider,
      Provider<AuthUiNavigatorFactory> authNavigatorFactoryProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider,
      Provider<AbTestNotificationSender> abTestNotificationSenderProvider,
      Provider<AuthRoadblockConfig> roadblockConfigProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<UpdateOverlayNavigatorFactory> updateOverlayNavigatorFactoryProvider,
      Provider<UserProfileConfig> userProfileConfigProvider,
      Provider<UserProfilesNavigatorFactory> userProfilesNavigatorFactoryProvider,
      Provider<HomeScreenNavigatorFactory> homeScreenNavigatorFactoryProvider,
      Provider<AccountNavigatorFactory> accountNavigatorFactoryProvider,
      Provider<VideoNavigatorFactory> videoNavigatorFactoryProvider,
      Provider<ContentBlocksContainerNavigatorFactory> contentBlocksContainerNavigatorFactoryProvider) {
    // Static counterpart of the constructor with the identical parameter list. Like the
    // constructor it validates nothing, so a null provider surfaces later rather than here.
    return new NogginNavigationProviderModule_ProvideContentNavigationControllerFactoryFactory(module, onboardingNavigatorFactoryProvider, authNavigatorFactoryProvider, entryLocationTrackerProvider, abTestNotificationSenderProvider, roadblockConfigProvider, appConfigurationProvider, updateOverlayNavigatorFactoryProvider, userProfileConfigProvider, userProfilesNavigatorFactoryProvider, homeScreenNavigatorFactoryProvider, accountNavigatorFactoryProvider, videoNavigatorFactoryProvider, contentBlocksContainerNavigatorFactoryProvider);
  }

  /**
   * Usable without a factory instance, for callers that already hold resolved dependencies. The
   * two Lazy parameters go to the module untouched, so this method by itself creates neither the
   * sender nor the app configuration.
   */
  public static ContentNavigationControllerFactory provideContentNavigationControllerFactory(
      NogginNavigationProviderModule instance,
      OnboardingNavigatorFactory onboardingNavigatorFactory,
      AuthUiNavigatorFactory authNavigatorFactory,
      ReportValueTrackingManager<EntryLocation> entryLocationTracker,
      Lazy<AbTestNotificationSender> abTestNotificationSenderLazy,
      AuthRoadblockConfig roadblockConfig, Lazy<AppConfiguration> appConfigurationLazy,
      UpdateOverlayNavigatorFactory updateOverlayNavigatorFactory,
      UserProfileConfig userProfileConfig,
      UserProfilesNavigatorFactory userProfilesNavigatorFactory,
      HomeScreenNavigatorFactory homeScreenNavigatorFactory,
      AccountNavigatorFactory accountNavigatorFactory, VideoNavigatorFactory videoNavigatorFactory,
      ContentBlocksContainerNavigatorFactory contentBlocksContainerNavigatorFactory) {
    // A null from the module is turned into a NullPointerException carrying the message below, so
    // consumers of ContentNavigationControllerFactory can rely on a non-null instance.
    return Preconditions.checkNotNull(instance.provideContentNavigationControllerFactory(onboardingNavigatorFactory, authNavigatorFactory, entryLocationTracker, abTestNotificationSenderLazy, roadblockConfig, appConfigurationLazy, updateOverlayNavigatorFactory, userProfileConfig, userProfilesNavigatorFactory, homeScreenNavigatorFactory, accountNavigatorFactory, videoNavigatorFactory, contentBlocksContainerNavigatorFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
