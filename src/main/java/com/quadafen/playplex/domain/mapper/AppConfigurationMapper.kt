package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.AppConfigFeedAPI
import com.quadafen.playplex.data.model.AppConfigurationAPI
import com.quadafen.playplex.domain.model.AbTest
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.EndpointUrls
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy
import com.quadafen.playplex.domain.model.ScreensConfiguration

/**
 * Turns the app-config feed into domain models. Missing API fields become fixed defaults, so
 * callers never handle a null AppConfiguration.
 */
object AppConfigurationMapper {

    /**
     * Fallback for autoHideTime when the feed sends no videoPlayerAutoHideTime.
     */
    private const val DEFAULT_CONTROLS_TIMEOUT_SECONDS = 5

    // region App Config Feed Data

    fun mapConfiguration(apiItem: AppConfigFeedAPI?): AppConfiguration =
        mapConfiguration(apiItem?.data?.appConfiguration)

    fun mapAbTest(apiItem: AppConfigFeedAPI?): AbTest? {
        // A missing feed or missing test gives no AbTest at all, never one with empty fields.
        val test = apiItem?.test ?: return null
        return AbTest(
            test.id,
            test.screenName,
            test.testGroup,
            test.notificationToken
        )
    }
    // endregion

    // region App Configuration
    fun mapConfiguration(apiItem: AppConfigurationAPI?): AppConfiguration {
        // Screens are mapped once, before the constructor call, because the same list feeds both
        // ScreensConfiguration and every enabledBrands entry's mapToBrand. Moving this inline
        // would map them twice.
        val screens = ScreenPreambleMapper.map(apiItem?.screens)

        // A null apiItem still yields a full configuration. Strings become "", flags false and
        // pageSize and ageGatePass 0. tveAuthenticationEnabled and isUserProfilesEnabled default
        // to true, and autoHideTime to 5. abTestsNotifyUrl, roadblockVisibilityPolicy, appUpdate,
        // eventCollectorConfig and ratingsRegulationUrl stay null when absent, so "not sent" stays
        // distinct from an empty value.
        return AppConfiguration(
            screensConfiguration = ScreensConfiguration(screens),
            backgroundServiceEP = apiItem?.backgroundServiceEP ?: "",
            backgroundServiceURL = apiItem?.backgroundServiceURL ?: "",
            pageSize = apiItem?.pageSize ?: 0,
            propertyFeedUrl = apiItem?.propertyFeedUrl ?: "",
            endpointUrls = EndpointUrls(apiItem?.endpointUrls?.propertyByUrlKey),
            images = ImageConfigurationMapper.map(apiItem),
            backgroundServiceVideoEnabled = apiItem?.backgroundServiceVideoEnabled ?: false,
            chromeCastEnabled = apiItem?.chromeCastEnabled ?: false,
            apptentiveEnabled = apiItem?.apptentiveEnabled ?: false,
            helpShiftEnabled = apiItem?.helpshiftEnabled ?: false,
            shortForm = apiItem?.shortForm ?: false,
            tveAuthenticationEnabled = apiItem?.tveAuthenticationEnabled ?: true,
            policyInfo = PolicyInfoMapper.map(apiItem),
            bridgeServiceUrl = apiItem?.bridgeServiceUrl ?: "",
            moatEnabled = apiItem?.moatEnabled ?: false,
            clipPreRollsEnabled = apiItem?.clipPrerollsEnabled ?: false,
            marketingEnabled = apiItem?.marketingEnabled ?: false,
            facebookAnalyticsEnabled = apiItem?.facebookAnalyticsEnabled ?: false,
            voiceControlEnabled = apiItem?.voiceControlEnabled ?: false,
            adjustEnabled = apiItem?.adjustEnabled ?: false,
            brazeEnabled = apiItem?.brazeEnabled ?: false,
            customerSupportEmail = apiItem?.customerSupportEmail ?: "",
            enabledBrands = apiItem?.enabledBrands
                ?.map { brand -> brand.mapToBrand(screens) } ?: emptyList(),
            authOptions = AuthOptionsMapper.map(apiItem?.authOptions),
            fetchPlayHeads = apiItem?.fetchPlayheads ?: false,
            searchTypes = apiItem?.searchTypes ?: emptyList(),
            searchServiceEnabled = apiItem?.searchServiceEnabled ?: false,
            searchServiceUrl = apiItem?.searchServiceUrl ?: "",
            searchPredictiveServiceEnabled = apiItem?.searchPredictiveServiceEnabled ?: false,
            searchPredictiveServiceUrl = apiItem?.searchPredictiveServiceUrl ?: "",
            promotionDataSource = apiItem?.promotionDataSource ?: "",
            displayLiveTVForAllUsers = apiItem?.displayLiveTVForAllUsers ?: false,
            gdprEnabled = apiItem?.gdprEnabled ?: false,
            euDsmEnabled = apiItem?.euDsmEnabled ?: false,
            autoHideTime = apiItem?.videoPlayerAutoHideTime ?: DEFAULT_CONTROLS_TIMEOUT_SECONDS,
            appName = apiItem?.appName ?: "",
            videoMgid = apiItem?.videoMGID ?: "",
            episodeMgid = apiItem?.episodeMGID ?: "",
            movieMgid = apiItem?.movieMGID ?: "",
            eventMgid = apiItem?.eventMGID ?: "",
            seriesMgid = apiItem?.seriesMGID ?: "",
            liveMgid = apiItem?.liveMGID ?: "",
            playlistMgid = apiItem?.playlistMGID ?: "",
            videogameMgid = apiItem?.videogameMGID ?: "",
            ebookMgid = apiItem?.ebookMGID ?: "",
            abTestsNotifyUrl = apiItem?.abTestsNotifyUrl,
            ageGatePass = apiItem?.ageGatePass ?: 0,
            roadblockVisibilityPolicy = apiItem?.showOnboarding
                ?.let { RoadblockVisibilityPolicy.getRoadblockVisibilityPolicy(it) },
            audienceScreenTextOverrides = apiItem?.textOverrides ?: mapOf(),
            appUpdate = apiItem?.appUpdate?.mapToAppUpdate(),
            displayLocksEnabled = apiItem?.displayLocksEnabled ?: false,
            isPrincipalEnabled = apiItem?.principalEnabled ?: false,
            isUvpPlayerEnabled = apiItem?.uvpPlayerEnabled ?: false,
            eventCollectorConfig = apiItem?.eventCollector?.let { EventCollectorMapper.map(it) },
            canSkipSubscriptionScreen = apiItem?.canSkipSubscriptionScreen ?: false,
            prefetchContentUrl = apiItem?.prefetchContentUrl ?: "",
            isUserProfilesEnabled = apiItem?.userProfilesEnabled ?: true,
            disableRelatedTray = apiItem?.disableRelatedTray ?: false,
            animationButtonUrl = apiItem?.animationButtonUrl ?: "",
            avatarsUrl = apiItem?.avatarsUrl ?: "",
            contentItemsUrl = apiItem?.contentItemsUrl ?: "",
            upNextOverlayEnabled = apiItem?.upNextOverlayEnabled ?: false,
            ratingsRegulationUrl = apiItem?.ratingsRegulationUrl
        )
    }
    // endregion
}
