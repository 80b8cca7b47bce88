/*
 * Builds domain model objects for tests, with a readable default for every argument so a test only
 * passes the fields it cares about. Several factories nest: the app configuration defaults to the
 * policy info and image configuration factories, modules to the live TV module parameters, and
 * series items, videos, live TV items and video games to the image factory. Default arguments are
 * evaluated again on each call, so every call gets new nested objects and new mutable lists. The
 * policy helpers work as a pair: the list builder picks policy types from a PolicyInfo's flags and
 * passes each one to the pair builder.
 */
package com.quadafen.playplex.domain.model.testutils

import com.quadafen.playplex.date.DateModel
import com.quadafen.playplex.domain.model.AnimationButtonPlaceholder
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.ClipType
import com.quadafen.playplex.domain.model.ContentRating
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Image
import com.quadafen.playplex.domain.model.ImageConfiguration
import com.quadafen.playplex.domain.model.Links
import com.quadafen.playplex.domain.model.LiveTVItem
import com.quadafen.playplex.domain.model.Module
import com.quadafen.playplex.domain.model.ModuleParameters
import com.quadafen.playplex.domain.model.ParentEntity
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyInfo
import com.quadafen.playplex.domain.model.PolicyType
import com.quadafen.playplex.domain.model.RelatedEntity
import com.quadafen.playplex.domain.model.Ribbon
import com.quadafen.playplex.domain.model.RibbonType
import com.quadafen.playplex.domain.model.ScreensConfiguration
import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.SortOrder
import com.quadafen.playplex.domain.model.Video
import com.quadafen.playplex.domain.model.VideoGame

/**
 * Holds no state, so calls can come in any order and one call never affects another.
 */
object TestDomainModelProvider {

    /**
     * Several parameter names differ from the AppConfiguration properties they fill:
     * playerVideoMGID goes to videoMGID, and the Boolean flags go to their is-prefixed names
     * (castEnabled to isCastEnabled, gdprEnabled to isGdprEnabled). By default TVE authentication
     * and cast are on and every other flag is off.
     */
    fun provideAppConfiguration(
        appName: String = "appName",
        playerVideoMGID: String = "videoMGID",
        episodeMGID: String = "episodeMGID",
        propertyFeedUrl: String = "propertyfeedurl",
        backgroundServiceURL: String = "backgroundServiceURL",
        backgroundServiceEP: String = "backgroundServiceEP",
        shortFormEnabled: Boolean = false,
        backgroundServiceVideoEnabled: Boolean = false,
        screensConfiguration: ScreensConfiguration = ScreensConfiguration(),
        isTVEAuthenticationEnabled: Boolean = true,
        policyInfo: PolicyInfo = providePolicyInfo(),
        bridgeServiceUrl: String = "bridgeServiceUrl",
        imageConfiguration: ImageConfiguration = provideImageConfiguration(),
        voiceControlEnabled: Boolean = false,
        castEnabled: Boolean = true,
        gdprEnabled: Boolean = false,
        fetchPlayheads: Boolean = false,
    ) = AppConfiguration(
        screensConfiguration = screensConfiguration,
        backgroundServiceEP = backgroundServiceEP,
        backgroundServiceURL = backgroundServiceURL,
        propertyFeedUrl = propertyFeedUrl,
        policyInfo = policyInfo,
        bridgeServiceUrl = bridgeServiceUrl,
        imageConfiguration = imageConfiguration,
        isBackgroundServiceVideoEnabled = backgroundServiceVideoEnabled,
        isCastEnabled = castEnabled,
        isShortFormEnabled = shortFormEnabled,
        isTVEAuthenticationEnabled = isTVEAuthenticationEnabled,
        voiceControlEnabled = voiceControlEnabled,
        isGdprEnabled = gdprEnabled,
        fetchPlayheads = fetchPlayheads,
        appName = appName,
        videoMGID = playerVideoMGID,
        episodeMGID = episodeMGID,
    )

    /**
     * Each default string is the name of its own field, so a failing assertion shows which field
     * it read.
     */
    fun provideImageConfiguration(
        imageMGID: String = "imageMGID",
        imageServer: String = "imageServer",
        imageEP: String = "imageEP",
        imageStage: String = "imageStage",
    ) = ImageConfiguration(
        imageEP = imageEP,
        imageMGID = imageMGID,
        imageServer = imageServer,
        imageStage = imageStage
    )

    /**
     * The aspectRatio here sets only the module's own value. The parameters keep their own aspect
     * ratio, so overriding one does not change the other, although both default to "1:1".
     */
    fun provideModule(
        alias: String = "alias",
        dataSource: String = "data source",
        parameters: ModuleParameters = provideLiveTvModuleParameters(),
        aspectRatio: String = "1:1"
    ) = Module(
        alias = alias,
        dataSource = dataSource,
        parameters = parameters,
        aspectRatio = aspectRatio
    )

    fun provideLiveTvModuleParameters(aspectRatio: String = "1:1", region: String = "US") =
        ModuleParameters(
            aspectRatio = aspectRatio,
            region = region,
        )

    /**
     * Both links default to null, which gives a season with no long-form or short-form link unless
     * a test passes one.
     */
    fun provideSeason(
        seasonNumber: Int = 0,
        mgid: String = "mgid",
        longformLink: String? = null,
        shortformLink: String? = null
    ): Season {
        return Season(
            seasonNumber = seasonNumber,
            mgid = mgid,
            longformLink = longformLink,
            shortformLink = shortformLink
        )
    }

    /**
     * Only id and images go through the LiveTVItem constructor; every other field is set
     * afterwards on the new instance. The parameters default is a bare ModuleParameters(), not
     * provideLiveTvModuleParameters(), so region and aspect ratio take that class's own defaults
     * here.
     */
    fun provideLiveTvItem(
        id: String = "id",
        title: String = "title",
        streamTitle: String = "streamTitle",
        description: String = "description",
        streamDescription: String = "streamDescription",
        scheduleUrl: String = "scheduleUrl",
        images: List<Image> = listOf(provideImage()),
        videoMGID: String = "videoMGID",
        ribbon: Ribbon = Ribbon(RibbonType.NONE),
        streamAuthRequired: Boolean = false,
        parameters: ModuleParameters = ModuleParameters(),
    ) = LiveTVItem(id = id, _images = images).apply {
        // The this. prefix is required: inside apply, a bare name such as title resolves to the
        // function parameter, not to the receiver's property, and parameters cannot be reassigned.
        this.title = title
        this.streamTitle = streamTitle
        this.description = description
        this.streamDescription = streamDescription
        this.scheduleUrl = scheduleUrl
        this.videoMGID = videoMGID
        this.ribbon = ribbon
        this.streamAuthRequired = streamAuthRequired
        this.parameters = parameters
    }

    /**
     * authRequired is passed on as isAuthRequired. Titles default to their names but shortTitle is
     * empty, and both dates are null. upNext is a MutableList that the Episode receives as the
     * same list, so a test can add episodes to it after building.
     */
    fun provideEpisode(
        duration: Long = 0L,
        episodeNumber: Int = 1,
        seasonNumber: Int = 1,
        id: String = "id",
        title: String = "title",
        subTitle: String = "subTitle",
        shortTitle: String = "",
        entityType: String = "entitytype",
        episodeAiringOrder: Int = 1,
        description: String = "description",
        fullDescription: String = "fullDescription",
        publishDate: DateModel? = null,
        airDate: DateModel? = null,
        images: List<Image> = mutableListOf(),
        authRequired: Boolean = false,
        contentRating: ContentRating = ContentRating.NONE,
        parentEntity: ParentEntity = ParentEntity.NONE,
        upNext: MutableList<Episode> = mutableListOf(),
        videoServiceUrl: String = "videoServiceUrl",
    ) = Episode(
        id = id,
        duration = duration,
        episodeNumber = episodeNumber,
        seasonNumber = seasonNumber,
        title = title,
        shortTitle = shortTitle,
        contentRating = contentRating,
        description = description,
        fullDescription = fullDescription,
        subTitle = subTitle,
        episodeAiringOrder = episodeAiringOrder,
        images = images,
        publishDate = publishDate,
        airDate = airDate,
        isAuthRequired = authRequired,
        parentEntity = parentEntity,
        upNext = upNext,
        videoServiceUrl = videoServiceUrl,
        entityType = entityType
    )

    /**
     * mgid is passed on as mgId and authRequired as isAuthRequired. key, tvpg and shortTitle
     * default to empty strings, and episode and season numbers default to 0, whereas
     * provideEpisode defaults them to 1.
     */
    fun provideClip(
        duration: Long = 0L,
        episodeNumber: Int = 0,
        seasonNumber: Int = 0,
        id: String = "id",
        key: String = "",
        mgid: String = "mgid",
        tvpg: String = "",
        type: ClipType = ClipType.CLIP,
        parentEntity: ParentEntity = ParentEntity.NONE,
        title: String = "title",
        subTitle: String = "subTitle",
        shortTitle: String = "",
        description: String = "description",
        hasPropertyItem: Boolean = false,
        relatedEntity: RelatedEntity = RelatedEntity.NONE,
        images: List<Image> = mutableListOf(),
        authRequired: Boolean = false,
        upNext: MutableList<Clip> = mutableListOf(),
        videoServiceUrl: String = "videoServiceUrl",
    ) = Clip(
        id = id,
        episodeNumber = episodeNumber,
        seasonNumber = seasonNumber,
        title = title,
        shortTitle = shortTitle,
        tvpg = tvpg,
        duration = duration,
        subTitle = subTitle,
        description = description,
        images = images,
        hasPropertyItem = hasPropertyItem,
        mgId = mgid,
        videoServiceUrl = videoServiceUrl,
        type = type,
        isAuthRequired = authRequired,
        relatedEntity = relatedEntity,
        key = key,
        parentEntity = parentEntity,
        upNext = upNext,
    )

    /**
     * ribbonType holds a whole Ribbon and fills the ribbon property. links is nullable: the
     * default is a Links with all three strings empty, and passing null builds a series with no
     * links at all.
     */
    fun provideSeriesItem(
        id: String = "id",
        title: String = "title",
        description: String = "description",
        canonicalUrl: String = "canonicalUrl",
        entityType: EntityType = EntityType.SERIES,
        images: List<Image> = listOf(provideImage()),
        videos: List<Video> = listOf(provideVideo()),
        links: Links? = provideLinks(),
        ribbonType: Ribbon = Ribbon(RibbonType.NONE),
        sortOrder: SortOrder = SortOrder.DEFAULT,
        productionYear: String = "",
    ) = SeriesItem(
        id = id,
        title = title,
        canonicalUrl = canonicalUrl,
        sortOrder = sortOrder,
        description = description,
        images = images,
        entityType = entityType,
        productionYear = productionYear,
        ribbon = ribbonType,
        videos = videos,
        links = links,
    )

    /**
     * Defaults the entity type to PAV and gives the game one default image.
     */
    fun provideVideoGame(
        id: String = "id",
        title: String = "title",
        description: String = "description",
        entityType: EntityType = EntityType.PAV,
        images: List<Image> = listOf(provideImage()),
    ) = VideoGame(
        id = id,
        title = title,
        description = description,
        entityType = entityType,
        images = images,
    )

    /**
     * Takes only an id, a description and an entity type, which defaults to ANIMATIONBUTTON.
     */
    fun provideAnimationButtonPlaceholder(
        id: String = "id",
        description: String = "description",
        entityType: EntityType = EntityType.ANIMATIONBUTTON,
    ) = AnimationButtonPlaceholder(
        id = id,
        description = description,
        entityType = entityType,
    )

    /**
     * The defaults are internally consistent: 100 by 100 matches the "1:1" aspect ratio.
     */
    fun provideImage(
        id: String = "imageId",
        url: String = "url",
        aspectRatio: String = "1:1",
        width: Int = 100,
        height: Int = 100
    ) = Image(
        id = id, url = url, aspectRatio = aspectRatio, width = width, height = height
    )

    /**
     * The default video has id "videoId" and holds one default image.
     */
    fun provideVideo(id: String = "videoId", images: List<Image> = listOf(provideImage())) =
        Video(id = id, images = images)

    /**
     * All three links default to empty strings, so a test passes only the forms it needs.
     */
    fun provideLinks(
        shortForm: String = "",
        longForm: String = "",
        collection: String = "",
    ) = Links(shortForm = shortForm, longForm = longForm, collection = collection)

    /**
     * balaChangesUrl fills privacyPolicyChangesUrl and balaFaqsUrl fills privacyPolicyFaqsUrl.
     * Their default strings are those target property names. balaLatestUpdatedTimeStamp keeps its
     * name and defaults to 0L.
     */
    fun providePolicyInfo(
        privacyPolicyUrl: String = "privacyPolicyUrl",
        closedCaptionSupportUrl: String = "closedCaptionSupportUrl",
        termsOfServiceUrl: String = "termsOfServiceUrl",
        copyrightNoticeUrl: String = "copyrightNoticeUrl",
        balaChangesUrl: String = "privacyPolicyChangesUrl",
        balaFaqsUrl: String = "privacyPolicyFaqsUrl",
        adChoicesDisclosureUrl: String = "adChoicesDisclosureUrl",
        tvRatingsUrl: String = "tvRatingsUrl",
        refundFaqUrl: String = "refundFaqUrl",
        balaLatestUpdatedTimeStamp: Long = 0L,
    ) = PolicyInfo(
        privacyPolicyChangesUrl = balaChangesUrl,
        privacyPolicyFaqsUrl = balaFaqsUrl,
        refundFaqUrl = refundFaqUrl,
        balaLatestUpdatedTimeStamp = balaLatestUpdatedTimeStamp,
        closedCaptionSupportUrl = closedCaptionSupportUrl,
        copyrightNoticeUrl = copyrightNoticeUrl,
        privacyPolicyUrl = privacyPolicyUrl,
        termsOfServiceUrl = termsOfServiceUrl,
        adChoicesDisclosureUrl = adChoicesDisclosureUrl,
        tvRatingsUrl = tvRatingsUrl,
    )

    /**
     * Each takeIf returns its PolicyType only when the matching PolicyInfo flag is true and null
     * otherwise. listOfNotNull drops the nulls, and each survivor is mapped to its pair. The
     * result follows this listing order, not the order of the branches in providePolicyPair. For
     * example, if only hasTermsOfService and hasTvRatings are true, the result is
     * [TERMS_CONDITIONS to terms Policy, TV_RATINGS to ratings Policy]. UNKNOWN is never listed
     * here, so it never appears in the result.
     */
    fun providePoliciesForPolicyInfo(
        policyInfo: PolicyInfo = providePolicyInfo()
    ) = listOfNotNull(
        PolicyType.TERMS_CONDITIONS.takeIf { policyInfo.hasTermsOfService },
        PolicyType.PRIVACY_POLICY.takeIf { policyInfo.hasPrivacyPolicy },
        PolicyType.PRIVACY_POLICY_CHANGES.takeIf { policyInfo.hasLegalUpdates },
        PolicyType.PRIVACY_POLICY_FAQ.takeIf { policyInfo.hasArbitrationFaq },
        PolicyType.COPYRIGHT_NOTICE.takeIf { policyInfo.hasCopyright },
        PolicyType.CLOSED_CAPTIONS.takeIf { policyInfo.hasClosedCaptions },
        PolicyType.AD_CHOICES_DISCLOSURE.takeIf { policyInfo.hasAdChoices },
        PolicyType.TV_RATINGS.takeIf { policyInfo.hasTvRatings },
        PolicyType.REFUND_FAQ.takeIf { policyInfo.hasRefundFaq },
    ).map(::providePolicyPair)

    /**
     * Maps each type to a fixed Policy with its own content and title strings, so a test can match
     * on them. Because this when is an expression with no else branch, every PolicyType needs a
     * branch here, and adding a new type will not compile until one is added.
     */
    fun providePolicyPair(policyType: PolicyType) = when (policyType) {
        PolicyType.TERMS_CONDITIONS -> policyType to Policy(
            content = "terms_content",
            title = "terms_title"
        )
        PolicyType.PRIVACY_POLICY -> policyType to Policy(
            content = "privacy_content",
            title = "privacy_title"
        )
        PolicyType.PRIVACY_POLICY_CHANGES -> policyType to Policy(
            content = "changes_content",
            title = "changes_title"
        )
        PolicyType.PRIVACY_POLICY_FAQ -> policyType to Policy(
            content = "faq_content",
            title = "faq_title"
        )
        PolicyType.COPYRIGHT_NOTICE -> policyType to Policy(
            content = "copyright_content",
            title = "copyright_title"
        )
        PolicyType.AD_CHOICES_DISCLOSURE -> policyType to Policy(
            content = "ad_choices_content",
            title = "ad_choices_title"
        )
        PolicyType.TV_RATINGS -> policyType to Policy(
            content = "ratings_content",
            title = "ratings_title"
        )
        PolicyType.REFUND_FAQ -> policyType to Policy(
            content = "refund_content",
            title = "refund_title"
        )
        PolicyType.CLOSED_CAPTIONS -> policyType to Policy(
            content = "captions_content",
            title = "captions_title"
        )
        // UNKNOWN is the only branch with no test strings; it pairs with Policy.NONE.
        PolicyType.UNKNOWN -> policyType to Policy.NONE
    }
}
