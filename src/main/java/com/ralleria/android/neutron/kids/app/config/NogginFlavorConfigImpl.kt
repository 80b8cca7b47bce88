/*
 * Builds, when the object is constructed, every per-feature settings object the kids library reads
 * through NogginFlavorConfig. Each property has an initializer, so its value is created once and
 * then returned unchanged for the life of the instance. Two values come from NogginLocalConfig at
 * construction time: the version name and code go into BentoConfig, and the application id goes
 * into AuthConfig. LANDSCAPE_SCREENS is shared by the UI and Helpshift configs, so both follow one
 * orientation table.
 */
package com.ralleria.android.neutron.kids.app.config

import android.content.pm.ActivityInfo
import com.sybenia.android.neutron.modulesapi.legal.CachePolicyConfig
import com.sybenia.android.neutron.modulesapi.legal.CachingPolicyStrategy
import com.sybenia.shared.android.device.type.DeviceType
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.initialization.model.AuthSuiteClientId
import com.ralleria.android.neutron.core.splash.migration.MigrateAccountStrategy
import com.ralleria.android.neutron.core.splash.migration.MigrateSubscriptionStrategy
import com.ralleria.android.neutron.downloadmanager.integrationapi.DownloadManagerConfig
import com.ralleria.android.neutron.kids.app.R
import com.ralleria.android.neutron.kids.library.BR
import com.ralleria.android.neutron.kids.library.integrationapi.NogginFlavorConfig
import com.ralleria.android.neutron.kids.library.integrationapi.NogginLocalConfig
import com.ralleria.android.neutron.modulesapi.adjust.AdjustClientConfig
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.bala.BalaConfig
import com.ralleria.android.neutron.modulesapi.bento.BentoConfig
import com.ralleria.android.neutron.modulesapi.bff.BffConfig
import com.ralleria.android.neutron.modulesapi.braze.BrazeConfig
import com.ralleria.android.neutron.modulesapi.core.FlavorUiConfig
import com.ralleria.android.neutron.modulesapi.core.SplashLayoutConfig
import com.ralleria.android.neutron.modulesapi.core.ui.SystemStatusBarConfig
import com.ralleria.android.neutron.modulesapi.domain.CountryDetectionConfig
import com.ralleria.android.neutron.modulesapi.editorial.EditorialRowConfig
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftConfig
import com.ralleria.android.neutron.modulesapi.player.ControlsTimeoutStrategy
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig
import com.ralleria.android.neutron.modulesapi.related.video.RelatedTrayConfig
import com.ralleria.android.neutron.modulesapi.reportingmanagement.GdprConfig
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockType
import com.ralleria.android.neutron.modulesapi.rootdetector.RootDetectorConfig
import com.ralleria.android.neutron.modulesapi.rootdetector.SafetyNetConfig
import com.ralleria.android.neutron.modulesapi.settings.LegalConfig
import com.ralleria.android.neutron.modulesapi.settings.SettingsConfig
import com.ralleria.android.neutron.modulesapi.settings.SettingsType
import com.ralleria.android.neutron.modulesapi.splash.SplashConfig
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.PolicyType
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy
import com.quadafen.playplex.settings.dev.ApiType

/** The kids' screens run in landscape on phones and tablets. */
private val LANDSCAPE_SCREENS = mapOf(
    DeviceType.PHONE to ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
    DeviceType.TABLET to ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
)

/**
 * The kids flavour's settings: live feeds, a native roadblock and settings, the image splash,
 * full-screen landscape screens, and no keys for third-party services (their SDKs stay idle).
 * User profiles, the splash's privacy consent and its settings item are on here; the app
 * configuration (userProfilesEnabled, gdprEnabled) decides whether they show. The sign-in and
 * subscriptions of the app's older version are migrated, and the rooted-device check runs as its
 * checker allows. The player saves the playhead of episodes and clips (the types that have a session
 * type), so they resume where they were left.
 */
class NogginFlavorConfigImpl(localConfig: NogginLocalConfig) : NogginFlavorConfig {

    // The API type the app starts with; it is fixed to LIVE here.
    override val defaultApiType: ApiType = ApiType.LIVE
    // Read by bentoConfig (brandName) and authConfig (authGroup). Kotlin runs property
    // initializers top to bottom, so it must stay above them: read any earlier, it would still be
    // null.
    override val brand: String = "kids"

    // The BFF path is switched off for this flavour.
    override val bffConfig = BffConfig(enable = false)
    override val splashConfig = SplashConfig(geoErrorEnabled = true, displayGdpr = true)
    // Dynamic detection, with "us" as the fallback code given for debug use.
    override val countryDetectionConfig: CountryDetectionConfig = CountryDetectionConfig.Dynamic(defaultDebugCountryCode = "us")
    // The binding id comes from the library module's BR class (imported as kids.library.BR), not
    // the app's. It identifies the lowerVideoControlsViewModel variable, which the app mapper also
    // lists.
    override val relatedTrayConfig = RelatedTrayConfig.LocalConfig(
        enabled = true,
        lowerVideoControlsViewModelBinding = BR.lowerVideoControlsViewModel
    )
    // Only terms and conditions and the privacy policy are listed for caching; other policy types
    // are not in the list.
    override val settingsConfig = SettingsConfig(
        cachePolicyConfig = CachePolicyConfig(
            policyTypesToCache = listOf(PolicyType.TERMS_CONDITIONS, PolicyType.PRIVACY_POLICY),
            getPolicyCacheStrategy = CachingPolicyStrategy.READ_CACHE_WITH_FALLBACK
        ),
        legalConfig = object : LegalConfig {
            override val termsOfUseEnabled = true
            override val legalUpdatesOverviewEnabled = false
            override val privacyConsentControlsEnabled = true
            override val privacyPolicyEnabled = true
            override val copyrightNoticeEnabled = true
            override val arbitrationFaqsEnabled = false
            override val closedCaptioningEnabled = true
            override val adChoicesEnabled = false
            override val tvRatingsEnabled = false
        },
        ageGateEnabled = true,
        hasDownloadsSettingsSection = true,
        isRespectingOrientationConfig = true
    )
    // The controls timeout is given in seconds, 5 here, and sessionSupportingTypes lists only
    // EPISODE and CLIP.
    override val playerFlavorConfig = PlayerFlavorConfig(
        controlsTimeoutStrategy = ControlsTimeoutStrategy.Default(timeoutSeconds = 5),
        bentoEnabled = true,
        showAdMarkers = false,
        mediagenOverlayEnabled = false,
        loadingViewsEnabled = true,
        sessionSupportingTypes = listOf(EntityType.EPISODE, EntityType.CLIP)
    )
    override val rootDetectorConfig = RootDetectorConfig(rootCheckEnabled = true, safetyNetConfig = SafetyNetConfig(apiKey = ""))
    override val gdprConfig = GdprConfig(gdprEvidonToken = "")
    // localConfig is a plain constructor parameter, read only while properties initialize. With
    // NogginLocalConfigImpl this passes its fixed version name and code 230.
    override val bentoConfig = BentoConfig(
        bentoId = "",
        appName = "Kids",
        brandName = brand,
        appVersionName = localConfig.getAppVersionName(),
        appVersionCode = localConfig.getAppVersionCode()
    )
    // The bala screen is shown on first launch.
    override val balaConfig = BalaConfig(showBalaOnFirstLaunch = true)
    override val subscriptionMigrationType = MigrateSubscriptionStrategy.NOGGIN_PLUS_US_SUBSCRIPTION_MIGRATION
    override val accountsMigrationType = MigrateAccountStrategy.NOGGIN_PLUS_US_ACCOUNTS_MIGRATION
    // The splash uses an image layout from this app module's resources.
    override val splashLayoutConfig: SplashLayoutConfig = SplashLayoutConfig.ImageSplashConfig(R.layout.splash_image_loader)
    // Hides the status bar and takes orientation from LANDSCAPE_SCREENS, which lists only PHONE
    // and TABLET. Other device types have no entry in it.
    override val uiConfig = FlavorUiConfig(
        systemStatusBarConfig = SystemStatusBarConfig(isHidden = true),
        screenOrientationMap = LANDSCAPE_SCREENS
    )
    // The client id is built from localConfig.getApplicationId(), and the auth group reuses brand.
    // The roadblock is native and follows the FOR_FIRST_TIME_USER visibility policy.
    override val authConfig = AuthConfig(
        authSuiteClientId = AuthSuiteClientId.UnifiedClientId(localConfig.getApplicationId()),
        authGroup = brand,
        roadblockConfig = AuthRoadblockConfig(
            defaultPolicy = RoadblockVisibilityPolicy.FOR_FIRST_TIME_USER,
            roadblockType = RoadblockType.NATIVE,
            accountFlowEnabled = false,
            brandLogoVisible = true,
            isRespectingOrientationConfig = true,
            singleLineTitle = false,
            ageGateEnabled = true
        ),
        pickerLogoColorSchema = LogoSchema.COLOR,
        settingsLogoColorSchema = LogoSchema.COLOR
    )

    override val adjustClientConfig = AdjustClientConfig(
        appToken = "",
        accountCreationSuccessToken = null,
        subscriptionSuccessToken = null,
        mvpdFlowSuccessToken = null,
        videoAdViewToken = null,
        sendGoogleAdIdEnabled = false
    )
    // Animation buttons are turned on for this flavour.
    override val animationButtonsConfig = AnimationButtonsConfig(isEnabled = true)
    override val brazeConfig = BrazeConfig(apiKey = null, fcmSenderId = null, shouldAutoregisterForPush = false)
    // Two icons from this module's drawables: the normal one and a white variant.
    override val downloadManagerConfig = DownloadManagerConfig(
        groupNotificationIcon = R.drawable.kids_download_notification,
        whiteGroupNotificationIcon = R.drawable.kids_download_notification_white
    )
    // The editorial row is turned on for this flavour.
    override val editorialRowConfig = EditorialRowConfig(isEnabled = true)
    // Gets the same LANDSCAPE_SCREENS map as uiConfig, and in-app notifications are off.
    override val helpshiftConfig = HelpshiftConfig(
        apiKey = "",
        domainName = "",
        appId = "",
        isInAppNotificationsEnabled = false,
        screenOrientationMap = LANDSCAPE_SCREENS
    )
    // Settings are native, as is the roadblock type in authConfig.
    override val settingsType = SettingsType.NATIVE

    override fun getNewRelicApplicationId(): String = ""

    // A constant true; it does not read localConfig.
    override fun getUserProfilesEnabled(): Boolean = true
}
