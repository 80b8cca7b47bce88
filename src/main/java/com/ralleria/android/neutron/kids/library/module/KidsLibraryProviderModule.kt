/*
 * Dagger module that supplies the kids library's bindings. Most providers either return one part
 * of FlavorConfig or NogginFlavorConfig, or return an object they already receive under a narrower
 * type. The rest return fixed objects or values, build small wrappers, or fill an interface with
 * Utils.emptyProxy. Some providers feed others in chains, such as NogginLocalConfig to
 * AppLocalConfig to AppVersionProvider, and FlavorConfig to SettingsConfig to CachePolicyConfig.
 * Singleton-scoped results are built once per component and reused, while unscoped providers run
 * again on every injection.
 */
package com.ralleria.android.neutron.kids.library.module

import android.app.Activity
import android.app.Application
import com.sybenia.android.neutron.legal.usecase.CachePolicyUseCase
import com.sybenia.android.neutron.modulesapi.exceptions.BaseExceptionHandler
import com.sybenia.android.neutron.modulesapi.exceptions.DefaultExceptionHandler
import com.sybenia.android.neutron.modulesapi.legal.CachePolicyConfig
import com.sybenia.shared.android.device.DisplayInfo
import com.sybenia.shared.android.device.HardwareConfig
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.commons.ResourcesWrapper
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.commons.navigation.ParentIntentNavigationController
import com.ralleria.android.neutron.commons.navigation.UiBackNavigatorFactory
import com.ralleria.android.neutron.commons.navigation.UiBackNavigatorFactoryImpl
import com.ralleria.android.neutron.commons.utils.AppVersionProvider
import com.ralleria.android.neutron.core.FlavorConfig
import com.ralleria.android.neutron.customerservice.integrationapi.CustomerSupport
import com.ralleria.android.neutron.downloadmanager.integrationapi.DownloadManagerConfig
import com.ralleria.android.neutron.kids.library.integrationapi.NogginFlavorConfig
import com.ralleria.android.neutron.kids.library.integrationapi.NogginLocalConfig
import com.ralleria.android.neutron.kids.library.internal.app.init.NogginPrefetchContentUseCase
import com.ralleria.android.neutron.kids.library.internal.app.init.PrefetchOfflineContentUseCase
import com.ralleria.android.neutron.modulesapi.adjust.AdjustClientConfig
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsConfig
import com.ralleria.android.neutron.modulesapi.bala.BalaConfig
import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater
import com.ralleria.android.neutron.modulesapi.braze.BrazeConfig
import com.ralleria.android.neutron.modulesapi.core.splash.init.PrefetchContentUseCase
import com.ralleria.android.neutron.modulesapi.core.ui.SystemStatusBarConfig
import com.ralleria.android.neutron.modulesapi.details.DetailsNavigatorFactory
import com.ralleria.android.neutron.modulesapi.domain.ui.grownups.ErrorDrawableCreator
import com.ralleria.android.neutron.modulesapi.editorial.EditorialRowConfig
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftConfig
import com.ralleria.android.neutron.modulesapi.parentgate.ParentGateConfig
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.ContentRatingConfig
import com.ralleria.android.neutron.modulesapi.search.SearchConfig
import com.ralleria.android.neutron.modulesapi.settings.SettingsConfig
import com.ralleria.android.neutron.modulesapi.splash.SplashConfig
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig
import com.ralleria.android.neutron.reporting.management.integrationapi.NeutronTracker
import com.ralleria.android.neutron.reporting.management.integrationapi.bento.NavIdParamUpdaterImpl
import com.ralleria.android.neutron.search.content.integrationapi.dao.RecentSearchDao
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.util.Utils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class KidsLibraryProviderModule {
    @Provides
    fun providesCustomerSupport(): CustomerSupport = object : CustomerSupport {
        override fun contact(activity: Activity, resultCallback: (success: Boolean) -> Unit) = Unit
    }

    @Provides
    @Singleton
    fun provideTracker(neutronTracker: NeutronTracker): Tracker = neutronTracker()

    @Provides
    @Singleton
    fun provideNavIdParamUpdater(): NavIdParamUpdater = NavIdParamUpdaterImpl()

    @Provides
    @Singleton
    fun provideResourcesWrapper(context: Application): ResourcesWrapper = ResourcesWrapper(context.resources)

    @Provides
    @Singleton
    fun provideAppLocalConfig(nogginLocalConfig: NogginLocalConfig): AppLocalConfig = nogginLocalConfig

    @Provides
    @Singleton
    fun provideDisplayInfo(application: Application): DisplayInfo = DisplayInfo(application)

    @Provides
    @Singleton
    fun provideAppVersionProvider(appLocalConfig: AppLocalConfig): AppVersionProvider = appLocalConfig

    @Provides
    @Singleton
    fun provideSystemStatusBarConfig(flavorConfig: FlavorConfig): SystemStatusBarConfig =
        flavorConfig.uiConfig.systemStatusBarConfig

    @Provides
    @Singleton
    fun provideUiBackNavigatorFactory(parentIntentNavigationController: ParentIntentNavigationController): UiBackNavigatorFactory =
        UiBackNavigatorFactoryImpl(parentIntentNavigationController)

    /**
     * The NogginFlavorConfig providers from here down are unscoped. Each injection reads the
     * property again instead of reusing a cached result.
     */
    @Provides
    fun provideDownloadManagerConfig(nogginFlavorConfig: NogginFlavorConfig): DownloadManagerConfig =
        nogginFlavorConfig.downloadManagerConfig

    @Provides
    fun provideAdjustConfig(nogginFlavorConfig: NogginFlavorConfig): AdjustClientConfig =
        nogginFlavorConfig.adjustClientConfig

    @Provides
    fun provideBrazeConfig(nogginFlavorConfig: NogginFlavorConfig): BrazeConfig =
        nogginFlavorConfig.brazeConfig

    @Provides
    fun provideHelpshiftConfig(nogginFlavorConfig: NogginFlavorConfig): HelpshiftConfig =
        nogginFlavorConfig.helpshiftConfig

    @Provides
    fun provideEditorialRowConfig(nogginFlavorConfig: NogginFlavorConfig): EditorialRowConfig =
        nogginFlavorConfig.editorialRowConfig

    @Provides
    fun provideAnimationButtonsConfig(flavorConfig: NogginFlavorConfig): AnimationButtonsConfig =
        flavorConfig.animationButtonsConfig

    /**
     * The PlayerFlavorConfig object itself serves as the ContentRatingConfig, so the player flavor
     * config must implement that interface for this to compile.
     */
    @Provides
    fun provideContentRatingConfig(playerFlavorConfig: PlayerFlavorConfig): ContentRatingConfig =
        playerFlavorConfig

    @Provides
    fun provideSettingsConfig(flavorConfig: FlavorConfig): SettingsConfig =
        flavorConfig.settingsConfig

    /**
     * The input comes from provideSettingsConfig above, so the cache policy config always traces
     * back to flavorConfig.settingsConfig.
     */
    @Provides
    fun providePolicyCacheConfig(settingsConfig: SettingsConfig): CachePolicyConfig =
        settingsConfig.cachePolicyConfig

    @Provides
    fun provideBalaConfig(flavorConfig: FlavorConfig): BalaConfig =
        flavorConfig.balaConfig

    @Provides
    fun provideSplashConfig(flavorConfig: FlavorConfig): SplashConfig =
        flavorConfig.splashConfig

    /**
     * The parent gate is always the disabled preset and does not depend on any flavor config.
     */
    @Provides
    fun provideParentGateConfig(): ParentGateConfig = ParentGateConfig.disabled

    /**
     * The boolean is fixed at false here; it is not read from the flavor config like the settings
     * around it.
     */
    @Provides
    fun provideSearchConfig(): SearchConfig = SearchConfig(false)

    /**
     * The HardwareConfig object itself is returned as the binding, so no instance is created.
     */
    @Provides
    fun provideHardwareConfig(): HardwareConfig = HardwareConfig

    @Provides
    fun providePrefetchContentUseCase(
        prefetchOfflineContentUseCase: PrefetchOfflineContentUseCase,
        cachePolicyUseCase: CachePolicyUseCase,
    ): PrefetchContentUseCase {
        // The offline prefetch use case and the cache policy use case are combined into one
        // NogginPrefetchContentUseCase. Dagger builds both from their own bindings before this
        // call.
        return NogginPrefetchContentUseCase(
            prefetchOfflineContentUseCase,
            cachePolicyUseCase,
        )
    }

    @Provides
    @Singleton
    fun provideAudioPlayerHolder(): AudioPlayerHolder = AudioPlayerHolder

    @Provides
    @Singleton
    fun provideRecentSearchDao(): RecentSearchDao = Utils.emptyProxy(RecentSearchDao::class.java)

    @Provides
    @Singleton
    fun provideErrorDrawableCreator(): ErrorDrawableCreator = Utils.emptyProxy(ErrorDrawableCreator::class.java)

    @Provides
    @Singleton
    fun provideDetailsNavigatorFactory(): DetailsNavigatorFactory = Utils.emptyProxy(DetailsNavigatorFactory::class.java)

    @Provides
    fun provideUserProfileConfig(flavorConfig: NogginFlavorConfig): UserProfileConfig.LocalFlag {
        // The NogginFlavorConfig object is returned under the nested UserProfileConfig.LocalFlag
        // type, so it must implement that interface.
        return flavorConfig
    }

    @Provides
    @Singleton
    fun provideExceptionHandler(): BaseExceptionHandler = DefaultExceptionHandler
}
