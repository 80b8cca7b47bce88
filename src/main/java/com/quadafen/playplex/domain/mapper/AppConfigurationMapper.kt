/*
 * Turns the nullable network configuration feed into the domain AppConfiguration and an optional
 * AbTest, filling in defaults wherever data is missing. The feed-level overload unwraps
 * data.appConfiguration and delegates to the AppConfigurationAPI overload. That overload copies
 * each API field, or a fixed default, into the matching domain field, and hands the nested parts
 * to sibling mappers. Screens are mapped once, and that list is shared by ScreensConfiguration and
 * by every enabled brand.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.AppConfigFeedAPI
import com.quadafen.playplex.data.model.AppConfigurationAPI
import com.quadafen.playplex.domain.model.AbTest
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.EndpointUrls
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy
import com.quadafen.playplex.domain.model.ScreensConfiguration

object AppConfigurationMapper {

    /**
     * Used only when videoPlayerAutoHideTime is absent; an explicit zero from the feed is kept as
     * is rather than replaced by this value.
     */
    private const val DEFAULT_CONTROLS_TIMEOUT_SECONDS = 5

    // region App Config Feed Data

    fun mapConfiguration(apiItem: AppConfigFeedAPI?): AppConfiguration =
        mapConfiguration(apiItem?.data?.appConfiguration)

    /**
     * Returns null when the feed or its test block is missing. Otherwise id, screen name, test
     * group and notification token are passed by position, so their order must match AbTest's
     * constructor.
     */
    fun mapAbTest(apiItem: AppConfigFeedAPI?): AbTest? {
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
        // Mapped ahead of the constructor so that ScreensConfiguration and each enabledBrands
        // mapToBrand call get the same list. ScreenPreambleMapper receives null when apiItem or
        // its screens are absent.
        val screens = ScreenPreambleMapper.map(apiItem?.screens)

        // Missing strings become empty, flags false, and pageSize and ageGatePass zero. The
        // exceptions are isTVEAuthenticationEnabled and userProfilesEnabled, which default to
        // true, and abTestsNotifyUrl, ratingsRegulationUrl, roadblockVisibilityPolicy, appUpdate
        // and eventCollectorConfig, which stay null. Several fields change name on the way, for
        // example chromeCastEnabled to isCastEnabled, seriesMGID to showMGID and
        // promotionDataSource to promotedContentServiceUrl. With a null apiItem, every field takes
        // its default and the nested mappers and EndpointUrls are given null.
        return AppConfiguration(
            screensConfiguration = ScreensConfiguration(screens),
            backgroundServiceEP = apiItem?.backgroundServiceEP ?: "",
            backgroundServiceURL = apiItem?.backgroundServiceURL ?: "",
            pageSize = apiItem?.pageSize ?: 0,
            propertyFeedUrl = apiItem?.propertyFeedUrl ?: "",
            endpointUrls = EndpointUrls(apiItem?.endpointUrls?.propertyByUrlKey),
            imageConfiguration = ImageConfigurationMapper.map(apiItem),
            isBackgroundServiceVideoEnabled = apiItem?.backgroundServiceVideoEnabled ?: false,
            isCastEnabled = apiItem?.chromeCastEnabled ?: false,
            isApptentiveEnabled = apiItem?.apptentiveEnabled ?: false,
            isHelpshiftEnabled = apiItem?.helpshiftEnabled ?: false,
            isShortFormEnabled = apiItem?.shortForm ?: false,
            isTVEAuthenticationEnabled = apiItem?.tveAuthenticationEnabled ?: true,
            policyInfo = PolicyInfoMapper.map(apiItem),
            bridgeServiceUrl = apiItem?.bridgeServiceUrl ?: "",
            isMoatEnabled = apiItem?.moatEnabled ?: false,
            isClipPrerollsEnabled = apiItem?.clipPrerollsEnabled ?: false,
            isMarketingEnabled = apiItem?.marketingEnabled ?: false,
            isFacebookAnalyticsEnabled = apiItem?.facebookAnalyticsEnabled ?: false,
            voiceControlEnabled = apiItem?.voiceControlEnabled ?: false,
            adjustEnabled = apiItem?.adjustEnabled ?: false,
            brazeEnabled = apiItem?.brazeEnabled ?: false,
            customerSupportEmail = apiItem?.customerSupportEmail ?: "",
            enabledBrands = apiItem?.enabledBrands
                ?.map { brand -> brand.mapToBrand(screens) } ?: emptyList(),
            authOptions = AuthOptionsMapper.map(apiItem?.authOptions),
            fetchPlayheads = apiItem?.fetchPlayheads ?: false,
            searchTypes = apiItem?.searchTypes ?: emptyList(),
            isSearchServiceEnabled = apiItem?.searchServiceEnabled ?: false,
            searchServiceUrl = apiItem?.searchServiceUrl ?: "",
            isSearchPredictiveServiceEnabled = apiItem?.searchPredictiveServiceEnabled ?: false,
            searchPredictiveServiceUrl = apiItem?.searchPredictiveServiceUrl ?: "",
            promotedContentServiceUrl = apiItem?.promotionDataSource ?: "",
            isLiveTVForAllUsersEnabled = apiItem?.displayLiveTVForAllUsers ?: false,
            isGdprEnabled = apiItem?.gdprEnabled ?: false,
            isEuDsmEnabled = apiItem?.euDsmEnabled ?: false,
            videoPlayerControlsAutoHideTime = apiItem?.videoPlayerAutoHideTime ?: DEFAULT_CONTROLS_TIMEOUT_SECONDS,
            appName = apiItem?.appName ?: "",
            videoMGID = apiItem?.videoMGID ?: "",
            episodeMGID = apiItem?.episodeMGID ?: "",
            movieMGID = apiItem?.movieMGID ?: "",
            eventMGID = apiItem?.eventMGID ?: "",
            showMGID = apiItem?.seriesMGID ?: "",
            liveMGID = apiItem?.liveMGID ?: "",
            playlistMGID = apiItem?.playlistMGID ?: "",
            videogameMGID = apiItem?.videogameMGID ?: "",
            ebookMGID = apiItem?.ebookMGID ?: "",
            abTestsNotifyUrl = apiItem?.abTestsNotifyUrl,
            ageGatePass = apiItem?.ageGatePass ?: 0,
            roadblockVisibilityPolicy = apiItem?.showOnboarding
                ?.let { RoadblockVisibilityPolicy.getRoadblockVisibilityPolicy(it) },
            textOverrides = apiItem?.textOverrides ?: mapOf(),
            appUpdate = apiItem?.appUpdate?.mapToAppUpdate(),
            displayLocksEnabled = apiItem?.displayLocksEnabled ?: false,
            principalEnabled = apiItem?.principalEnabled ?: false,
            uvpPlayerEnabled = apiItem?.uvpPlayerEnabled ?: false,
            eventCollectorConfig = apiItem?.eventCollector?.let { EventCollectorMapper.map(it) },
            canSkipSubscriptionScreen = apiItem?.canSkipSubscriptionScreen ?: false,
            prefetchContentUrl = apiItem?.prefetchContentUrl ?: "",
            userProfilesEnabled = apiItem?.userProfilesEnabled ?: true,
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
