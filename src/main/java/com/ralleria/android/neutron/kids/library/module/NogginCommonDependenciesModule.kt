/*
 * Gathers the Dagger modules that make up the app-wide dependency graph into a single module that
 * a component can include. It declares no bindings itself. Each class in includes adds its own
 * bindings, and Dagger follows their includes in turn, so the component sees every binding from
 * all of them. Several of the included modules are declared in this package:
 * NogginConnectivityManagerModule, NogginHelpshiftModule, NogginFlavorConfigBindingModule and
 * NogginNavigationModule each add a binding or provider module of their own. Adding or removing an
 * entry here changes what every consumer of the component can inject.
 */
package com.ralleria.android.neutron.kids.library.module

import com.sybenia.android.neutron.legal.dagger.LegalModule
import com.sybenia.android.neutron.profiles.repository.integrationapi.ProfilesRepositoryModule
import com.ralleria.android.neutron.abtesting.integrationapi.AbTestingModule
import com.ralleria.android.neutron.adjust.integrationapi.AdjustModule
import com.ralleria.android.neutron.agegate.integrationapi.AgeGateModule
import com.ralleria.android.neutron.agegate.ui.integrationapi.AgeGateUiModule
import com.ralleria.android.neutron.animationbuttons.integrationapi.AnimationButtonsModule
import com.ralleria.android.neutron.auth.ui.integrationapi.AuthUiModule
import com.ralleria.android.neutron.auth.usecase.dagger.AuthUseCaseModule
import com.ralleria.android.neutron.bala.integrationapi.dagger.BalaModule
import com.ralleria.android.neutron.bala.ui.integrationapi.dagger.BalaUiModule
import com.ralleria.android.neutron.bento.integrationapi.dagger.BentoModule
import com.ralleria.android.neutron.braze.integrationapi.BrazeModule
import com.ralleria.android.neutron.contentblocks.integrationapi.ContentBlocksModule
import com.ralleria.android.neutron.core.dagger.module.CoreModule
import com.ralleria.android.neutron.core.dagger.module.NeutronPlayplexLegacyAppModule
import com.ralleria.android.neutron.core.dagger.module.NeutronPlayplexLegacyConfigurationModule
import com.ralleria.android.neutron.core.ui.dagger.module.CoreUiModule
import com.ralleria.android.neutron.customerservice.integrationapi.CustomerServiceModule
import com.ralleria.android.neutron.dialog.integrationapi.DialogModule
import com.ralleria.android.neutron.domain.integrationapi.DomainModule
import com.ralleria.android.neutron.domain.usecase.integrationapi.DomainUseCaseModule
import com.ralleria.android.neutron.downloadmanager.integrationapi.DownloadManagerModule
import com.ralleria.android.neutron.eden.integrationapi.EdenModule
import com.ralleria.android.neutron.game.integrationapi.GameModule
import com.ralleria.android.neutron.grownups.contentblocks.integrationapi.GrownupsContentBlocksModule
import com.ralleria.android.neutron.grownups.integrationapi.GrownupsModule
import com.ralleria.android.neutron.kids.database.DatabaseModule
import com.ralleria.android.neutron.navbar.integrationapi.NavbarModule
import com.ralleria.android.neutron.onboarding.integrationapi.OnboardingModule
import com.ralleria.android.neutron.parentgate.integrationapi.ParentGateModule
import com.ralleria.android.neutron.pav.integrationapi.PavModule
import com.ralleria.android.neutron.paywall.integrationapi.PaywallModule
import com.ralleria.android.neutron.player.commons.integrationapi.PlayerCommonsModule
import com.ralleria.android.neutron.prefetch.content.integrationapi.PrefetchContentModule
import com.ralleria.android.neutron.privacy.integrationapi.PrivacyModule
import com.ralleria.android.neutron.promoted.overlay.integrationapi.PromotedOverlayModule
import com.ralleria.android.neutron.reporting.dagger.module.ReportingModule
import com.ralleria.android.neutron.reporting.management.integrationapi.ReportingManagementModule
import com.ralleria.android.neutron.resumewatching.integrationapi.dagger.CrossPlatformResumeWatchingAuthModule
import com.ralleria.android.neutron.resumewatching.integrationapi.dagger.CrossPlatformResumeWatchingCoreModule
import com.ralleria.android.neutron.resumewatching.integrationapi.dagger.CrossPlatformResumeWatchingPlayerModule
import com.ralleria.android.neutron.resumewatching.integrationapi.dagger.CrossPlatformResumeWatchingSessionModule
import com.ralleria.android.neutron.rootdetector.integrationapi.dagger.RootDetectorModule
import com.ralleria.android.neutron.search.content.integrationapi.dagger.ContentSearchModule
import com.ralleria.android.neutron.settings.dagger.SettingsModule
import com.ralleria.android.neutron.settings.grownups.commons.integrationapi.SettingsGrownupsCommonsModule
import com.ralleria.android.neutron.settings.grownups.integrationapi.SettingsGrownupsModule
import com.ralleria.android.neutron.update.overlay.integrationapi.UpdateOverlayModule
import com.ralleria.android.neutron.userprofiles.integrationapi.UserProfilesModule
import com.ralleria.android.neutron.work.integrationapi.WorkModule
import com.quadafen.playplex.session.dagger.StorageModule
import dagger.Module
import dagger.android.AndroidInjectionModule

/**
 * The order of this list has no effect, because Dagger merges every included binding into one
 * graph. A type bound in two of these modules fails the build with a duplicate binding error.
 * Removing a module fails the build wherever one of its types is still injected. Both mistakes
 * show up at compile time, not at runtime. A module reached twice, directly or through another
 * module's includes, is only counted once.
 */
@Module(
    includes = [
        AndroidInjectionModule::class,
        NogginAppInitializerModule::class,
        AuthUseCaseModule::class,
        ContentBlocksModule::class,
        CoreModule::class,
        CoreUiModule::class,
        DatabaseModule::class,
        EdenModule::class,
        NeutronPlayplexLegacyAppModule::class,
        NeutronPlayplexLegacyConfigurationModule::class,
        GameModule::class,
        ReportingModule::class,
        KidsLibraryModule::class,
        NogginPlayerModule::class,
        BentoModule::class,
        NogginWebModule::class,
        NogginFlavorConfigBindingModule::class,
        NavbarModule::class,
        DownloadManagerModule::class,
        PrivacyModule::class,
        DomainModule::class,
        StorageModule::class,
        NogginNavigationModule::class,
        NogginHelpshiftModule::class,
        NogginConnectivityManagerModule::class,
        SettingsModule::class,
        NoConnectionOverlayModule::class,
        DialogModule::class,
        AbTestingModule::class,
        PavModule::class,
        PlayerCommonsModule::class,
        PaywallModule::class,
        AdjustModule::class,
        BrazeModule::class,
        WorkModule::class,
        DomainUseCaseModule::class,
        AuthUiModule::class,
        AgeGateModule::class,
        AgeGateUiModule::class,
        GrownupsModule::class,
        OnboardingModule::class,
        KidsNavbarModule::class,
        SettingsGrownupsModule::class,
        SettingsGrownupsCommonsModule::class,
        KidsGrownupsNavigationControllerModule::class,
        ContentSearchModule::class,
        GrownupsContentBlocksModule::class,
        BalaModule::class,
        BalaUiModule::class,
        UpdateOverlayModule::class,
        PromotedOverlayModule::class,
        UpdateWithAgeGateOverlayModule::class,
        RootDetectorModule::class,
        UserProfilesModule::class,
        ProfilesRepositoryModule::class,
        CustomerServiceModule::class,
        PrefetchContentModule::class,
        ParentGateModule::class,
        ReportingManagementModule::class,
        CrossPlatformResumeWatchingAuthModule::class,
        CrossPlatformResumeWatchingCoreModule::class,
        CrossPlatformResumeWatchingPlayerModule::class,
        CrossPlatformResumeWatchingSessionModule::class,
        LegalModule::class,
        AnimationButtonsModule::class
    ]
)
interface NogginCommonDependenciesModule
