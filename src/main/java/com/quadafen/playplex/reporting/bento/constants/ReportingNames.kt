/*
 * Lists the reporting keys, each paired with the string form used for it. ReportMap stores values
 * under these constants, and value() maps a string back to its constant.
 */
package com.quadafen.playplex.reporting.bento.constants

/**
 * reportingNames holds the string form of the key; most strings start with "v.".
 */
enum class ReportingNames(val reportingNames: String) {
    ACTIVITY("v.activity"),
    BRAND_ID("v.brandID"),
    CHANNEL("v.channel"),
    PREV_PAGE_NAME("v.prevPageName"),
    CONTENT_CONTAINER("v.contentContainer"),
    CONTENT_STATUS("v.contentStatus"),
    TIME_SPENT("v.timeSpent"),
    SOURCE("v.source"),
    PV("v.pv"),
    PAGE_FRANCHISE("v.pageFranchise"),
    FRANCHISE("v.franchise"),
    EVENT_NAME("v.eventName"),
    FRANCHISE_ID("v.franchiseID"),
    PAGE_TYPE("v.pageType"),
    RELATED_TRAY_NAV("v.relatedTrayNav"),
    DIGITAL_EXCLUSIVE("v.digitalExclusive"),
    AUTOPLAYED("v.autoplayed"),
    MGID("v.mgid"),
    EP_MGID("v.epmgid"),
    EP_LENGTH("v.epLength"),
    EP_COUNT("v.epCount"),
    EP_LATEST("v.epLatest"),
    /**
     * The constant name and its string can differ, as here with "countryName", so search by the
     * string when tracing a key.
     */
    APP_COUNTRY("v.countryName"),
    APP_GEO_COUNTRY("v.geocountryName"),
    VID_ARTIST("v.vidArtist"),
    VID_FRANCHISE("v.vidFranchise"),
    VID_TITLE("v.vidTitle"),
    VID_EPTITLE("v.vidEpTitle"),
    VID_CONT_DESCRIPTOR("v.vidcontDescriptor"),
    VID_CONTENT_TYPE("v.vidContentType"),
    VID_LENGTH("v.vidLength"),
    VID_OWNER("v.vidOwner"),
    VID_PLAYER_NAME("v.vidPlayerName"),
    /**
     * This entry and the next have no "v." prefix.
     */
    VID_SERIES_TITLE("vidSeriesTitle"),
    VID_SERIES_TITLE_ID("vidSeriesTitleID"),
    MONOLITHIC("v.monolithic"),
    SEAMLESS("v.seamless"),
    SSAI("v.ssai"),
    SEGMENTED("v.segmented"),
    SEASON_N("v.seasonN"),
    EPISODE_N("v.episodeN"),
    SERIES_IN_SEASON("v.seriesInSeason"),
    LINEAR_PUB_DATE("v.linearPubDate"),
    ACT_NAME("v.actName"),
    DEST_URL("v.destURL"),
    ACT_PAGE_NAME("v.actPageName"),
    SOC_METHOD("v.socMethod"),
    /**
     * The page name uses a bare "pageName" key, without the prefix.
     */
    PAGE_NAME("pageName"),
    SHOW_POSITION("v.showPosition"),
    PAV_HEARTBEAT("v.PAVheartbeat"),
    PROFILE_NUMBER("v.profilenumber"),
    DEFAULT_PLAYER_AUDIO("v.defaultPlayerAudio"),
    CURRENT_PLAYER_AUDIO("v.currentPlayerAudio"),
    DEFAULT_PLAYER_SUBTITLES("v.defaultPlayerSubtitles"),
    CURRENT_PLAYER_SUBTITLES("v.currentPlayerSubtitles"),
    APP_NAME("v.appName"),
    APP_VERSION("v.appVersion"),
    /**
     * The cluster key is stored as "clusterName", and the next key is "Language" with a capital L.
     */
    APP_CLUSTER("v.clusterName"),
    APP_LANGUAGE("v.Language"),
    CAMPAIGN("v.campaign"),
    LINK_DESTINATION("v.destination"),
    LINK_NAV_ID("v.linkNavID"),
    ORIENTATION("v.orientation"),
    ITEM_POSITION("v.itemPosition"),
    TEMPLATE_TYPE("v.templateType"),
    MOD_NAME("v.modname"),
    TVE_MVPD("v.tvemvpd"),
    TVE_STEP("v.tveStep"),
    TVE_USRSTAT("v.tveusrstat"),
    TVE_ERRCODE("v.tveerrcode"),
    AUTH_DAYS("v.authDays"),
    AUTH_EXPIRED("v.authExpired"),
    TEST_GROUP("v.testGroup"),
    SEARCH_EVENT("v.searchEvent"),
    SEARCH_RESULT("v.searchResult"),
    SEARCH_TA("v.searchTA"),
    SEARCH_TERM("v.searchTerm"),
    SEARCH_OVERLAY("v.searchOverlay"),
    SEARCH_ITEM_POSITION("v.searchItemPosition"),
    SEARCH_CONVERSION("v.searchConversion"),
    SEARCH_TYPE("v.searchType"),
    SEARCH_FEED_TYPE("v.searchFeedType"),
    SEARCH_FAIL("v.searchFail"),
    SEARCH_ABANDON("v.searchAbandon"),
    DEEPLINK("v.deeplink"),
    SHOWN_MODULE_IDS("v.shownModuleIds"),
    VIDEO_RECO("v.videoReco"),
    AUTH_SUITE_MODAL_NAME("v.authSuiteModalName"),
    ENTRY_LOCATION("v.entryLocation"),
    ERROR_TYPE("v.errorType"),
    ERROR_PAGE("v.errorPage"),
    FAVE_CURRICULUM("v.faveCurriculum"),
    FAVE_SHOWS("v.faveShows"),
    NAV_ID("v.navID"),
    GAME_TITLE("v.gameTitle"),
    CONTENT_ID("v.contentID"),
    CHAPTER_COUNT("v.chapterCount"),
    CHAPTER("v.chapter"),
    CHAPTER_SEEK_FROM("v.chapterSeekFrom"),
    USER_PAUSE("v.userPause"),
    MEDIA_TIME("v.mediaTime"),
    MEDIA_TIME_SEEK_FROM("v.v.mediaTimeSeekFrom"),
    ACCESS_METHOD("v.accessMethod"),
    CC_ENABLED("v.ccEnabled"),
    MODULES("v.modules"),
    REC_DATASOURCE("v.recdataSource"),
    ATTEMPTS_NUMBER("v.attemptNumber"),
    /**
     * The string here is "subPurchasedFrom", not the constant's name.
     */
    PURCHASED_FROM("v.subPurchasedFrom"),
    /**
     * These last four keys contain spaces and use a different naming pattern from the "v." keys.
     */
    KEY_NETWORK("Adjust Network"),
    KEY_CAMPAIGN("Adjust Campaign"),
    KEY_ADGROUP("Adjust Adgroup"),
    KEY_CREATIVE("Adjust Creative");


    companion object {
        /**
         * Does a linear, case-sensitive exact match over all constants and returns null when none
         * matches; for example, "pageName" gives PAGE_NAME, while "v.pageName" gives null.
         */
        fun value(input: String) = values().find { it.reportingNames == input }

    }
}
