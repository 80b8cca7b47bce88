/*
 * Groups the per-flavor settings that the app reads from its flavor, covering backend, splash,
 * country detection, player, settings, root detection, GDPR, migration, UI and auth. It extends
 * ReportingConfig and AbTestingConfig, so one object also serves those modules. Among the files
 * here, NeutronUrlConfiguration reads brand and bffConfig, and NeutronFlavorUiConfigApplier reads
 * uiConfig through the application's flavorConfig.
 */
package com.ralleria.android.neutron.core

import com.ralleria.android.neutron.core.splash.migration.MigrateAccountStrategy
import com.ralleria.android.neutron.core.splash.migration.MigrateSubscriptionStrategy
import com.ralleria.android.neutron.modulesapi.abtesting.AbTestingConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.ralleria.android.neutron.modulesapi.bala.BalaConfig
import com.ralleria.android.neutron.modulesapi.bento.BentoConfig
import com.ralleria.android.neutron.modulesapi.bff.BffConfig
import com.ralleria.android.neutron.modulesapi.core.FlavorUiConfig
import com.ralleria.android.neutron.modulesapi.core.SplashLayoutConfig
import com.ralleria.android.neutron.modulesapi.domain.CountryDetectionConfig
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig
import com.ralleria.android.neutron.modulesapi.related.video.RelatedTrayConfig
import com.ralleria.android.neutron.modulesapi.reporting.ReportingConfig
import com.ralleria.android.neutron.modulesapi.reportingmanagement.GdprConfig
import com.ralleria.android.neutron.modulesapi.rootdetector.RootDetectorConfig
import com.ralleria.android.neutron.modulesapi.settings.SettingsConfig
import com.ralleria.android.neutron.modulesapi.splash.SplashConfig
import com.quadafen.playplex.settings.dev.ApiType

interface FlavorConfig : ReportingConfig, AbTestingConfig {

    val defaultApiType: ApiType
    /**
     * NeutronUrlConfiguration copies this once, when it is constructed, into its own brand
     * property.
     */
    val brand: String

    /**
     * Its enable flag makes NeutronUrlConfiguration.urlPattern use the BFF config path instead of
     * the feeds path.
     */
    val bffConfig: BffConfig
    val splashConfig: SplashConfig
    val countryDetectionConfig: CountryDetectionConfig
    val relatedTrayConfig: RelatedTrayConfig.LocalConfig
    val settingsConfig: SettingsConfig
    val playerFlavorConfig: PlayerFlavorConfig
    val rootDetectorConfig: RootDetectorConfig
    val gdprConfig: GdprConfig
    val bentoConfig: BentoConfig
    val balaConfig: BalaConfig
    /**
     * The subscription and account migrations each take their own strategy object, chosen
     * separately per flavor.
     */
    val subscriptionMigrationType: MigrateSubscriptionStrategy
    val accountsMigrationType: MigrateAccountStrategy
    val splashLayoutConfig: SplashLayoutConfig

    /**
     * Passed by NeutronFlavorUiConfigApplier into FlavorUiConfigApplyingCallback, which uses it
     * for screen orientation, status bar colors and third-party activity delegates.
     */
    val uiConfig: FlavorUiConfig
    val authConfig: AuthConfig
}
