/*
 * Holds the fixed label strings and small enums that the reporting code sends as values: page
 * names and types, channels, activity and navigation labels, fallback placeholders and TVE auth
 * step labels. Most groups are nested objects of const vals, which are compile-time constants
 * inlined where they are used. The enums instead carry a reportingValue through
 * ReportingValueHolder, and only VidContentType has logic, mapping an EntityType back to its
 * label. ActivityType, VidContentType and AccessMethod return that label from toString, so string
 * templates print the label; the other enums print their constant name. The same text often
 * appears under several names, so a received string never shows which constant produced it.
 */
package com.quadafen.playplex.reporting.bento.constants

import com.quadafen.playplex.domain.model.EntityType

/**
 * A stateless namespace: neither it nor any nested object keeps mutable state, so members are read
 * by qualified names such as ReportingValues.PageName.HOME and can be used from any thread.
 */
object ReportingValues {
    /**
     * Two different not-applicable texts exist, this one and N_A ("n/a"). They are not equal, so a
     * check against one never matches the other.
     */
    const val NOT_APPLICABLE = "Not Applicable"
    /**
     * Lowercase, matching what Kotlin's Boolean.toString() returns. So TRUE == true.toString()
     * holds, and either form gives the same reported text.
     */
    const val TRUE = "true"
    const val FALSE = "false"
    const val N_A = "n/a"
    /**
     * Platform label; ANDROID is the only entry.
     */
    object Source {
        const val ANDROID = "android"
    }

    /**
     * Placeholders for fields with no real value. Several repeat text from other groups:
     * MULTI_PROPERTY equals Franchise.MULTI_PROPERTY and NO_FRANCHISE equals PageFranchise.NONE.
     * NO_EP_TITLE and NO_EP_TITLE_V2 are different texts for the same missing-title case.
     */
    object Others {
        const val FRANCHISE_NOT_SPECIFIED = "pagefranchise not specified"
        const val INFORMATION_NOT_AVAILABLE = "Information not available"
        const val MULTI_PROPERTY = "Multi-Property"
        const val NO_AUTH_SUITE_MODAL_NAME = "no modal shown"
        const val NO_EP_MGID = "no mgid"
        const val NO_EP_TITLE = "no-eptitle"
        /**
         * Not equal to NO_EP_TITLE ("no-eptitle"), so the two placeholders cannot stand in for
         * each other in comparisons.
         */
        const val NO_EP_TITLE_V2 = "no video title"
        const val NO_FRANCHISE = "No Franchise"
        const val NO_ITEM = "no-item"
        const val NO_SERIES = "no-series"
        /**
         * Differs from NO_SERIES only by the trailing " ID", so a startsWith(NO_SERIES) check
         * matches both.
         */
        const val NO_SERIES_ID = "no-series ID"
        const val NO_SUBSCRIPTION_ID = "No Subscription ID"
        const val NO_SUBSCRIPTION_SKU = "No Subscription"
        const val NO_VID_TITLE = "no-vidtitle"
        /**
         * Lowercase "unknown", which is not equal to EntryLocation.UNKNOWN ("Unknown") under
         * case-sensitive String equality.
         */
        const val UNKNOWN_SHARE_METHOD = "unknown"
    }

    /**
     * Screen names in mixed styles: title case, lowercase, hyphenated and snake case. String
     * equality is case-sensitive, so HOME_PAGE ("home") and HOME ("Home") are two different
     * values.
     */
    object PageName {
        const val HOME_PAGE = "home"
        const val APP_LOADER = "apploader"
        const val AUTH_PICKER = "auth selection screen"
        const val CATEGORY_DETAIL_SCREEN = "category detail screen"
        const val BROWSE = "Browse All"
        const val HOME = "Home"
        const val EPISODES_DETAIL_SCREEN = "episodes screen"
        const val RELATED_DETAIL_SCREEN = "related screen"
        const val EXTRAS_DETAIL_SCREEN = "extras screen"
        const val ALL_SHOWS_SCREEN = "All Shows Grid"
        const val SEARCH = "Search"
        /**
         * Same text as Channel.SEE_ALL, while PageType.SEE_ALL adds "-screen".
         */
        const val SEE_ALL = "see-all"
        const val VIDEOFLOW = "VideoFlow"
        const val TVE = "TV Provider"
        const val GAME = "Game"
        const val POLICY = "Privacy Policy"
        const val TERMS = "Terms of Use"
        const val CONTACT = "Contact Support"
        const val COPYRIGHT = "Copyright Compliance"
        const val CAPTIONS = "Closed Captioning"
        const val ARBITRATION = "Arbitration FAQs"
        const val AD_CHOICES = "Ad Choices"
        const val REFUND = "Refund FAQs"
        const val LEGAL_UPDATES = "Legal Updates Overview"
        const val SETTINGS = "Settings"
        /**
         * Lowercase twin of SETTINGS ("Settings"); it equals Channel.SETTINGS_BENTO4 but not
         * SETTINGS.
         */
        const val SETTINGS_BENTO4 = "settings"
        const val ENTRY_PAGE = "Entry Page"
        const val TV_RATINGS = "TV Ratings"
        const val AGE_GATE_SCREEN = "Age Gate Screen"
        const val SUBSCRIPTION_SCREEN = "Start Your Subscription Screen"
        const val WELCOME_SCREEN = "Welcome Screen"
        const val FIRST_INTRODUCTION_SCREEN = "First Introduction Screen"
        const val ACCOUNT_DETAILS_SCREEN = "Account Details Screen"
        const val ACCOUNT_SETTINGS_SCREEN = "Account Settings Screen"
        const val ACCOUNT_MANAGE_SUBSCRIPTION_SCREEN = "Account Manage Subscription Screen"
        const val DEVICE_MANAGEMENT_SCREEN = "Device Management Screen"
        const val ACCOUNT_SIGN_IN_SCREEN = "Account Sign In Screen"
        const val ONBOARDING_SIGN_IN_SCREEN = "Onboarding Sign In Screen"
        const val ACCOUNT_CREATION_SCREEN = "Account Create Screen"
        const val ACCOUNT_RESET_PASSWORD_SCREEN = "Account Reset Password Screen"
        /**
         * Holds exactly the same text as SUBSCRIPTION_SCREEN, so the two names cannot be told
         * apart once reported.
         */
        const val ACCOUNT_SUBSCRIPTION_SCREEN = "Start Your Subscription Screen"
        const val ACCOUNT_CHANGE_PASSWORD_SCREEN = "Account Change Password Screen"
        const val ACCOUNT_CHANGE_EMAIL_SCREEN = "Account Change Email Screen"
        const val ACCOUNT_CREATION_SUCCESS_SCREEN = "Account Creation Success Screen"
        const val ACCOUNT_RESET_PASSWORD_SUCCESS_SCREEN = "Account Reset Password Success Screen"
        const val ACCOUNT_SIGN_IN_SUCCESS_SCREEN = "Account Sign In Success"
        const val ACCOUNT_SIGN_OUT_SCREEN = "sign-out"
        /**
         * The entries from here that start with "Error - " use an error message text as the page
         * name. Editing the wording changes the reported name, and
         * NavId.ACCOUNT_VERIFICATION_EMAIL_SENT repeats one of these texts.
         */
        const val ACCOUNT_ALREADY_EXISTS_ERROR = "Error - Account already exists. Please try signing in"
        const val ACCOUNT_DOES_NOT_EXIST_ERROR = "Error - Sorry, account does not exist"
        const val ACCOUNT_LOCKED_ERROR = "Error - Too many failed attempts. Try again later or reset your password."
        const val SIGN_IN_FAILED_ERROR = "Error - Sign in failed"
        const val CHANGE_PASSWORD_ERROR = "Error - Current password doesn\u2019t match"
        const val EMAIL_IN_USE_ERROR = "Error - Email is already in use."
        const val TV_ONBOARDING_SIGN_IN_SUCCESS_SCREEN = "Onboarding Sign In Success Screen"
        const val TV_CREATE_ACCOUNT_SCREEN = "Create Account Screen"
        const val PROFILE_SELECTOR_SCREEN = "Profile Selector Screen"
        const val ACTIVATE_SIGN_IN_SCREEN = "Activate Sign In Screen"
        const val ACTIVATE_SCREEN = "Activation Screen"
        const val GENERIC_ERROR = "Error - Something went wrong"
        const val EMAIL_NOT_VERIFIED_ERROR = "Error - Verify your email address"
        /**
         * These four use snake_case, unlike the spaced names around them.
         */
        const val EMAIL_VERIFICATION_SENT = "email_verification_sent"
        const val PASSWORD_RESET = "password_reset"
        const val EMAIL_CHANGE = "email_change"
        const val PASSWORD_CHANGE = "password_change"
        const val SUBSCRIPTION_PURCHASE_SCREEN = "Subscription Purchase Screen"
        const val SUBSCRIPTION_CREATION_SUCCESS = "Subscription Creation Success"
        const val SUBSCRIPTION_RESTORATION_SUCCESS = "Subscription Restoration Success"
        const val DEVICE_LIMIT_REACHED_SCREEN = "Device Limit Exceeded Alert Screen"
        const val SUBSCRIPTION_SUCCESS_SCREEN = "Subscription Funnel Success Screen"
        const val WINBACK_SPECIALOFFER_SCREEN = "Subscription Winback Screen"
        /**
         * Ends in " - P", so any appended text follows directly. Appending 2 gives "Main screen -
         * P2". Its spelling differs from PreviousPagePrefix.HOME ("MainScreen - P").
         */
        const val MAIN_SCREEN_PREFIX = "Main screen - P"
        /**
         * Same text as PreviousPagePrefix.SHOW. Appending a title "Foo" gives "show_Foo".
         */
        const val SHOW_TITLE_PREFIX = "show_"
        const val ACCOUNT_CREATION_SUCCESS = "Account Create Success"
        const val DETAILS_SCREEN = "details screen"

        // Playlist variations
        const val PLAYLIST_PREFIX = "Playlist_"

        // player page details
        const val PLAYER = "player_"
        const val PLAYER_SCREEN = "player screen"

        /**
         * Prefix for the picked provider. Appending "X" gives "mvpd pick_X".
         */
        const val MVPD = "mvpd pick_"

        const val UPDATE_REQUIRED_ALERT = "Update Required Alert"

        /**
         * Same text as PageType.AUTH_ROADBLOCK and Channel.AUTH_ROADBLOCK.
         */
        const val AUTH_ROADBLOCK = "auth roadblock screen"
        const val ONBOARDING = "onboarding"
        /**
         * This and the following detail-screen names equal the matching PageType container
         * entries: EDITORIAL_DETAILS_SCREEN, PROPERTY_CONTAINER, EBOOKS_CONTAINER,
         * GAMES_CONTAINER, PAV_CONTAINER and OFFLINE_CONTAINER.
         */
        const val EDITORIAL_DETAIL_SCREEN = "editorial collections detail screen"
        const val PROPERTY_DETAIL_SCREEN = "property detail screen"
        const val EBOOKS_DETAIL_SCREEN = "ebooks detail screen"
        const val GAMES_DETAIL_SCREEN = "games detail screen"
        const val PAV_DETAIL_SCREEN = "play along detail screen"
        const val OFFLINE_DETAIL_SCREEN = "offline detail screen"
    }

    /**
     * Each suffix starts with "_" and repeats a LinkDestination text after it. As a suffix,
     * "Settings" + PRIVACY_POLICY gives "Settings_privacy policy".
     */
    object PageNameSuffix {
        const val PRIVACY_POLICY = "_privacy policy"
        const val TERMS_OF_USE = "_terms of use"
        const val RESTORE_SUBSCRIPTION = "_restore purchase"
    }

    object RelatedTrayNav {
        /**
         * Single value for content not reached through the related tray.
         */
        const val NOT_ACCESSED_FROM_RELATED_TRAY = "Not Accessed from Related Tray"
    }

    /**
     * Labels for the three exits of an overlay. The matching ActivityType entries
     * (PLAY_BUTTON_ON_PROMOTED and the two after it) carry longer texts.
     */
    object LinkNavId {
        const val PLAY_BUTTON = "Play Button"
        const val CLOSE_BUTTON = "X Button"
        const val CLICK_OUTSIDE_OVERLAY = "Click outside of overlay"
    }

    /**
     * Page type labels. Several share text with PageName or Channel, so the group a string came
     * from is not recoverable from the string alone.
     */
    object PageType {
        const val ALERT = "alert"
        const val BRAND_LANDING_PAGE = "brand landing page"
        const val AUTH_PICKER = "auth selection"
        /**
         * Hyphenated variant of AUTH_PICKER ("auth selection"). It equals Channel.AUTH_PICKER_V2,
         * while Channel.AUTH_PICKER holds PageName.AUTH_PICKER's text.
         */
        const val AUTH_PICKER_V2 = "auth-selection-screen"
        const val AUTH_ROADBLOCK = "auth roadblock screen"
        const val APP_LOADER = "app loader"
        const val LEGAL = "legal page"
        const val SEARCH = "search-search"
        const val SEE_ALL = "see-all-screen"
        /**
         * SETTINGS, SETTINGS_SCREEN and SETTINGS_SCREEN_V2 are three different texts, and none
         * equals PageName.SETTINGS.
         */
        const val SETTINGS = "settings page"
        const val SETTINGS_SCREEN = "settings screen"
        const val SETTINGS_SCREEN_V2 = "settings-screen"
        /**
         * Same text as PageName.CATEGORY_DETAIL_SCREEN, despite the different constant name.
         */
        const val CATEGORY_CONTAINER = "category detail screen"
        const val SHOW = "Show Page"
        const val EPISODES = "episodes"
        const val CLIPS = "clips"
        const val CLIP_REEL = "clipreel page"
        const val VIDEO = "video page"
        const val PLAYER = "video-player-page"
        const val EPG = "EPG page"
        const val HOME = "home page"
        const val HOME_SCREEN = "home-screen"
        const val PROFILES = "profiles"
        /**
         * Not equal to PageName.ALL_SHOWS_SCREEN ("All Shows Grid") or
         * PreviousPagePrefix.All_SHOWS ("All Show Grid").
         */
        const val ALL_SHOWS = "Main Shows page"
        const val EPISODES_SCREEN = "episodes detail screen"
        const val RELATED_DETAILS_SCREEN = "related detail screen"
        const val EXTRAS_SCREEN = "extras detail screen"
        const val PAV = "PAV"
        const val GAMES = "Games"
        const val GROWNUPS = "Grownups"
        const val EBOOK = "eBook"
        const val LIVE = "live"
        const val SIGN_IN = "Sign In"
        const val TV_SEARCH = "search page"
        /**
         * Error page types, hyphenated with an "-error-screen" ending. SUBSCRIPTION_PURCHASE_ERROR
         * and USER_AUTH_CHECK_ERROR end in "-error" only.
         */
        const val CHANGE_EMAIL_ERROR = "change-email-error-screen"
        const val CHANGE_PASSWORD_ERROR = "change-password-error-screen"
        const val RESEND_VERIFICATION_EMAIL_ERROR = "resend-verification-email-error-screen"
        const val RESET_PASSWORD_ERROR = "reset-password-error-screen"
        const val SIGN_IN_ERROR = "sign-in-error-screen"
        const val SIGN_UP_ERROR = "sign-up-error-screen"
        const val SUBSCRIPTION_PURCHASE_ERROR = "subscription-purchase-error"
        const val EDITORIAL_DETAILS_SCREEN = "editorial collections detail screen"
        /**
         * Equals Channel.DETAILS_SCREEN ("container detail screen") but not
         * PageName.DETAILS_SCREEN ("details screen").
         */
        const val DETAILS_SCREEN = "container detail screen"
        const val PROPERTY_CONTAINER = "property detail screen"
        const val EBOOKS_CONTAINER = "ebooks detail screen"
        const val GAMES_CONTAINER = "games detail screen"
        const val PAV_CONTAINER = "play along detail screen"
        const val OFFLINE_CONTAINER = "offline detail screen"

        const val USER_AUTH_CHECK_ERROR = "user-auth-check-error"
        /**
         * Same text as PageName.WINBACK_SPECIALOFFER_SCREEN.
         */
        const val WINBACK = "Subscription Winback Screen"
        const val SUBSCRIPTION_FUNNEL = "Subscription Funnel"
    }

    /**
     * Each entry passes its label to reportingValue, which it exposes as ReportingValueHolder.
     * Names and labels differ, so PAGE_VIEW.name is "PAGE_VIEW" while PAGE_VIEW.reportingValue is
     * "pageView".
     */
    enum class ActivityType(override val reportingValue: String) : ReportingValueHolder {
        HORIZONTAL_SWIPE(
            reportingValue = "horizontalSwipe"
        ),

        PAGE_VIEW(
            reportingValue = "pageView"
        ),

        /**
         * Compact labels ("bkEngageImg"), unlike the readable ones further down such as "Play
         * Along Start". Each label is sent exactly as written.
         */
        IMAGE_ENGAGEMENT(
            reportingValue = "bkEngageImg"
        ),

        VIDEO_ENGAGEMENT(
            reportingValue = "bkEngageVid"
        ),

        WATCH_EPISODE(
            reportingValue = "watchEpisode"
        ),

        VERTICAL_SWIPE(
            reportingValue = "verticalSwipe"
        ),

        UNSUPPORTED_COUNTRY(
            reportingValue = "unsupportedCountryScreen"
        ),

        VID_FULLSCREEN(
            reportingValue = "vidfullscreen"
        ),

        SOC_SHARE(
            reportingValue = "socShare"
        ),
        ACTION(reportingValue = "actionCall"),
        EPISODE_TAB_CHANGE(reportingValue = "episodeTabChange"),
        CLIP_TAB_CHANGE(
            reportingValue = "clipTabChange"
        ),
        VID_PLAYBACK_SETTINGS(
            reportingValue = "vidPlayback"
        ),
        PLAYBACK_SETTING_ON(
            reportingValue = "playbacksettingsOn"
        ),
        PLAYBACK_SETTING_OFF(
            reportingValue = "playbacksettingsOff"
        ),
        VID_AUTOPLAY_ON(
            reportingValue = "vidautoplayOn"
        ),
        VID_AUTOPLAY_OFF(
            reportingValue = "vidautoplayOff"
        ),
        CLIP_AUTOPLAY_ON(
            reportingValue = "clipautoplayOn"
        ),
        CLIP_AUTOPLAY_OFF(
            reportingValue = "clipautoplayOff"
        ),
        /**
         * Starts with "_" rather than being a whole label. Appended to a name "EPG" it gives
         * "EPG_switcher".
         */
        EPG_STREAM_SWITCHER(
            reportingValue = "_switcher"
        ),
        D2C_AUTH_START(
            reportingValue = "tveD2CAuthStart"
        ),
        D2C_AUTH_COMPLETE(
            reportingValue = "tveD2CAuthComplete"
        ),
        D2C_AUTH_SKIP(
            reportingValue = "tveD2CAuthSkip"
        ),
        /**
         * Its label writes "D2c" in lowercase, while the other D2C labels use "D2C". A
         * case-sensitive startsWith("tveD2C") check therefore skips this one.
         */
        D2C_SUB_START(
            reportingValue = "tveD2cSubStart"
        ),
        TVE_AUTH_START(
            reportingValue = "tveAuthStart"
        ),
        TVE_ACTIVATE(reportingValue = "tveActivate"),
        TVE_AUTH_ERROR(
            reportingValue = "tveAuthError"
        ),
        TVE_ERROR(reportingValue = "tveError"),
        /**
         * Same text as Auth.AUTH_NO_AUTH_Z.
         */
        TVE_NO_AUTH_Z(reportingValue = "TVENoAuthZ"),
        TVE_D2C_ERROR(reportingValue = "tveD2CError"),
        MVPD_PICK(reportingValue = "tveMVPDPick"),
        MVPD_SEE_ALL(reportingValue = "tveSeeAllProviders"),
        MVPD_SEARCH(reportingValue = "tveSearchProviders"),
        USER_AUTH_CHECK(reportingValue = "userAuthCheck"),
        USER_COUNTRY_CHECK(reportingValue = "userCountryCheck"),
        TVE_AUTH_COMPLETE(reportingValue = "tveAuthComplete"),
        TVE_LOGOUT(reportingValue = "tveLogout"),
        AB_TEST(reportingValue = "ABTest"),
        /**
         * Same text as PageName.SEARCH, Channel.SEARCH and ModName.SEARCH.
         */
        SEARCH(reportingValue = "Search"),
        ADJUST_DATA_RECEIVED(reportingValue = "Adjust Campaign Data Received"),
        /**
         * Passes the label by position rather than by name. Both forms fill the single
         * reportingValue parameter.
         */
        PLAY_ALONG_START("Play Along Start"),
        EBOOK_START("eBook Start"),
        PLAY_ALONG_PAUSED("Play Along Paused"),
        PLAY_ALONG_COMPLETE("Play Along Complete"),
        EBOOK_COMPLETE("eBook Complete"),
        PLAY_ALONG_RESUMED("Play Along Resumed"),
        PLAY_ALONG_CHAPTER_START("Play Along Chapter Start"),
        EBOOK_CHAPTER_START("eBook Chapter Start"),
        PLAY_ALONG_HEARTBEAT("Play Along Heartbeat"),
        EBOOK_HEARTBEAT("eBook Heartbeat"),
        MODULE_IMPRESSION_TRACKING(reportingValue = "Module Impression Tracking"),
        CLICK_SEARCH(reportingValue = "clicks on search"),
        /**
         * CLICK_SHOW and CLICK_SEARCH are "clicks"-style labels that share no common prefix, so
         * they cannot be grouped by a string prefix.
         */
        CLICK_SHOW("show title click"),
        PLAY_ALONG_DOWNLOAD_START(reportingValue = "Play Along Download Start"),
        EBOOK_DOWNLOAD_START(reportingValue = "eBook Download Start"),
        PROFILE_SELECTED(reportingValue = "Profile Selected"),
        PLAY_BUTTON_ON_PROMOTED("Play clicked on Promoted Content Overlay"),
        CLOSE_BUTTON_ON_PROMOTED("X button clicked on Promoted Content Overlay"),
        CLICK_OUTSIDE_ON_PROMOTED("Click outside the Promoted Content Overlay"),
        USER_DETAILS_REPORT(reportingValue = "User details"),
        /**
         * The semicolon ends the entry list. Kotlin requires it here because the body declares a
         * member (toString) after the entries.
         */
        ;

        /**
         * Returns the label instead of the constant name. "$x" for x = SOC_SHARE gives "socShare",
         * not "SOC_SHARE", while valueOf still needs the constant name.
         */
        override fun toString(): String = reportingValue
    }

    /**
     * SWIPE_FEATURED has the same text as ActivityType.HORIZONTAL_SWIPE.reportingValue. The two
     * are separate literals, so changing one does not change the other.
     */
    object ActivityName {
        const val SWIPE_FEATURED = "horizontalSwipe"
        /**
         * Written as PageName.AUTH_ROADBLOCK's text plus "_get_started", but as a literal, so it
         * will not follow edits to that constant.
         */
        const val ROADBLOCK_GET_STARTED = "auth roadblock screen_get_started"
        const val WELCOME_GET_STARTED = "welcome screen_get_started"
        const val DEEP_LINK = "DeeplinkSelected"
        const val USER_SIGNED_OUT = "User Signed out"
        const val SIGN_OUT_BUTTON_CLICKED = "Sign out Button Clicked"
        const val LIVE_TV_CLICK = "live tv click"
        /**
         * These three end in "_", so the text appended after them follows directly. Appending "TV"
         * gives "Click on Remove Device_TV".
         */
        const val DEVICE_CONCURRENCY_REMOVE_CANCELLED = "Device Remove Device Cancelled_"
        const val DEVICE_CONCURRENCY_REMOVE_CLICKED = "Click on Remove Device_"
        const val DEVICE_CONCURRENCY_REMOVE_CONFIRMED = "Device Remove Device Confirmation_"
    }

    /**
     * Prefixes for previous-page names. HOME and All_SHOWS are spelled differently from the
     * similar PageName values, so text built from one group does not match the other.
     */
    object PreviousPagePrefix {
        const val SHOW = "show_"
        /**
         * Differs from PageName.MAIN_SCREEN_PREFIX ("Main screen - P") in spacing and case.
         * Appending 1 gives "MainScreen - P1".
         */
        const val HOME = "MainScreen - P"
        const val LIVE = "EPG"
        const val SETTINGS = "Settings"
        /**
         * "All Show Grid" without the plural s, unlike PageName.ALL_SHOWS_SCREEN ("All Shows
         * Grid").
         */
        const val All_SHOWS = "All Show Grid"
    }

    /**
     * Channel labels. Several repeat page names: AUTH_ROADBLOCK, AUTH_PICKER, ALL_SHOWS, SEE_ALL
     * and SEARCH equal the PageName entries with the same purpose.
     */
    object Channel {
        const val EPG = "EPG Screen"
        const val VIDEO = "Video"
        const val DEEPLINK = "Deeplink Path"
        const val HOME = "Home"
        const val SHOW_SCREEN = "Show Screen"
        const val SERIES = "Series"
        const val GAME = "Game"
        const val LEGAL = "Legal"
        const val PLAYER = "Player"
        const val LOADING_SCREEN = "loading screen"
        const val TVE = "TVE"
        const val D2C = "D2C"
        const val ERROR = "error"
        const val PAV = "PAV"
        const val EBOOKS = "eBooks"
        const val COUNTRY_CHECK = "Country Check"
        const val AUTH_ROADBLOCK = "auth roadblock screen"
        const val AUTH_PICKER_V2 = "auth-selection-screen"
        const val ACCOUNT_MANAGEMENT = "Account Management"
        /**
         * Equals PageName.HOME_PAGE ("home"), not HOME ("Home").
         */
        const val HOME_SCREEN = "home"
        /**
         * "Settings Screen" also appears as EntryLocation.SETTINGS_SCREEN.
         */
        const val SETTINGS = "Settings Screen"
        const val MAIN_LAUNCH_SCREEN = "Main Launch Screen"
        const val AUTH_PICKER = "auth selection screen"
        const val ALL_SHOWS = "All Shows Grid"
        const val DETAILS_SCREEN = "container detail screen"
        const val SETTINGS_BENTO4 = "settings"
        const val SEE_ALL = "see-all"
        const val SEARCH = "Search"
    }

    /**
     * PageFranchise, Franchise and FranchiseID hold identical texts for MULTI_PROPERTY and NONE,
     * so any of the three gives the same output.
     */
    object PageFranchise {
        const val NONE = "No Franchise"
        /**
         * Lowercase variant, not equal to NONE ("No Franchise").
         */
        const val NO_FRANCHISE_V2 = "no franchise"
        const val MULTI_PROPERTY = "Multi-Property"
    }

    object Franchise {
        const val MULTI_PROPERTY = "Multi-Property"
        const val NONE = "No Franchise"
    }

    object FranchiseID {
        const val MULTI_PROPERTY = "Multi-Property"
        const val NONE = "No Franchise"
    }

    /**
     * Hyphenated "no-campaign". Deeplink.NO_CAMPAIGN ("no campaign") uses a space, so the two do
     * not compare equal.
     */
    object Campaign {
        const val NONE = "no-campaign"
    }

    /**
     * NONE equals LinkDestination.NO_DESTINATION, while Chromecast.NO_DESTINATION uses a space
     * instead of a hyphen.
     */
    object Destination {
        const val NONE = "no-destination"
        const val EPG = "epg screen"
    }

    /**
     * Holds both string constants and the Status enum. Chromecast.CONNECTED is a String and
     * Chromecast.Status.CONNECTED is an enum entry, so the qualifier decides which one code gets.
     */
    object Chromecast {
        const val DISCONNECTED = "chromecast_disconnect"
        const val CONNECTED = "chromecast_connect"
        const val NO_DESTINATION = "no destination"
        const val HOME_SCREEN = "Home Screen"
        const val PLAYER_SCREEN = "Video Player Screen"
        const val SERIES_DETAIL_SCREEN = "Series Detail Screen"

        /**
         * Has no label field and no toString override, so Status.CONNECTED prints "CONNECTED", not
         * "chromecast_connect". Mapping a status to the string constants above is not done in this
         * object.
         */
        enum class Status {
            CONNECTED,
            DISCONNECTED
        }
    }

    /**
     * PRIVACY, TERMS and RESTORE equal the PageNameSuffix texts without their leading "_".
     */
    object LinkDestination {
        const val NO_DESTINATION = "no-destination"
        const val PRIVACY = "privacy policy"
        const val TERMS = "terms of use"
        const val RESTORE = "restore purchase"
        const val BALA_POLICY = "bala policy"
    }

    /**
     * Two distinct placeholders: NO_MVPD for no provider and NONE_SELECTED in hyphenated form.
     */
    object Mvpd {
        const val NO_MVPD = "no mvpd"
        const val NONE_SELECTED = "none-selected"
    }

    /**
     * Lowercase orientation labels, the only two values in this group.
     */
    object Orientation {
        const val PORTRAIT = "portrait"
        const val LANDSCAPE = "landscape"
    }

    /**
     * Does not implement ReportingValueHolder or override toString, so "$s" prints the constant
     * name. Read pageTypeValue for the text: "Show Page" + EPISODE.pageTypeValue gives "Show
     * Page_episodes".
     */
    enum class PageTypeSuffix(val pageTypeValue: String) {
        EPISODE("_episodes"),
        CLIPS("_clips"),
        SEASON("_season"),
        ALL_SEASONS("_all seasons"),
        OTHERS("")
    }

    /**
     * Most steps are three colon-separated fields, "TVE:<where>:<step>". STEP_VIDEO_ERROR splits
     * into "TVE", "video", "Error". MVPD_D2C, AUTH_ERROR_GENERIC, START_D2C_PREFIX and
     * AUTH_NO_AUTH_Z do not follow that shape.
     */
    object Auth {
        // auth selection screen reporting values
        const val STEP_AUTH_SELECTION_START = "TVE:Auth Selection:Auth Start"
        /**
         * Unlike STEP_AUTH_SELECTION_START ("Auth Selection"), the middle field here is "auth
         * selection screen". Splitting on ":" therefore gives different area texts for the same
         * screen.
         */
        const val STEP_AUTH_SELECTION_ERROR = "TVE:auth selection screen:Error"
        const val STEP_AUTH_SELECTION_PICK = "TVE:manual select:MVPD Pick"
        const val STEP_AUTH_SELECTION_COMPLETE = "TVE:Auth Selection:Auth Complete"
        const val MVPD_D2C = "Direct To Consumer"
        const val COMPLETE_D2C = "TVE:home:D2C Auth Complete"
        const val AUTH_ERROR_GENERIC = "TVEErrorGeneric"
        /**
         * Ends in "_", so the text appended after it follows directly. Appending "X" gives
         * "TVE:home:D2C Auth Start_X".
         */
        const val START_D2C_PREFIX = "TVE:home:D2C Auth Start_"
        const val AUTH_NO_AUTH_Z = "TVENoAuthZ"
        const val STEP_LOADING_SCREEN_ERROR = "TVE:loading screen:Error"
        const val STEP_VIDEO_ERROR = "TVE:video:Error"

        // d2c subscription screen reporting values
        const val STEP_D2C_SELECTION_START = "TVE:onboarding:d2c auth start"
        /**
         * The onboarding steps use lowercase step fields, such as "d2c subscription start", unlike
         * the title-case steps above.
         */
        const val STEP_D2C_SUBSCRIPTION_START = "TVE:onboarding:d2c subscription start"
        const val STEP_D2C_SELECTION_COMPLETE = "TVE:onboarding:d2c auth complete"

        // deeplink
        const val STEP_DEEPLINK_START = "TVE:deeplink:Auth Start"
        const val STEP_DEEPLINK_PICK = "TVE:deeplink:MVPD Pick"
        const val STEP_DEEPLINK_COMPLETE = "TVE:deeplink:Auth Complete"
    }

    /**
     * Logout step labels in the same "TVE:<where>:<step>" shape as Auth.
     */
    object Settings {
        const val STEP_LOGOUT = "TVE:settings:Logout"
        const val STEP_LOGOUT_ERROR = "TVE:settings:Error"
    }

    /**
     * Search event names in compact form. NEWLY_SEARCHED_ITEM is a plain phrase instead.
     */
    object Search {
        const val SEARCH_CLICKTHROUGH = "SearchClickthrough"
        const val ABANDON = "SearchAbandon"
        const val RESULTS_POPULATE = "SearchResultsPopulate"
        const val NEWLY_SEARCHED_ITEM = "newly searched item"
    }

    /**
     * Both end in "_". SEARCH_DEFAULT followed by "Foo" gives "ShowTitle_Foo".
     */
    object SearchPrefix {
        const val SEARCH_DEFAULT = "ShowTitle_"
        const val SEARCH_FILTER = "SearchFilter_"
    }

    /**
     * QUERY_PARAMETER_SOURCE is a query key name, not a reported value. The three DEEPLINK_* texts
     * are source descriptions that can be compared against what that key holds.
     */
    object Deeplink {
        const val DEEPLINK_FEATURED_CHANNEL = "android tv home screen featured channel"
        const val DEEPLINK_PLAY_NEXT_CHANNEL = "android tv home screen play next channel"
        const val DEEPLINK_VOICE_SEARCH = "android tv device search"
        const val QUERY_PARAMETER_SOURCE = "source"
        const val NO_CAMPAIGN = "no campaign"
    }

    /**
     * Paywall entry points. UNKNOWN ("Unknown") serves as the fallback and is not equal to
     * Others.UNKNOWN_SHARE_METHOD ("unknown").
     */
    object EntryLocation {
        // Paywall entry location
        const val LOCKED_VIDEO_AUTH = "Locked Video Auth"
        const val LOCKED_VIDEO_SUBSCRIBE = "Locked Video Subscribe"
        const val UNLOCKED_VIDEO_SUBSCRIBE = "Unlocked Video Subscribe"
        const val LOCKED_PAV_SUBSCRIBE = "Locked PAV Subscribe"
        const val LOCKED_GAME_SUBSCRIBE = "Locked Game Subscribe"
        const val LOCKED_EBOOK_SUBSCRIBE = "Locked EBook Subscribe"
        const val HOMESCREEN_SUBSCRIBE = "Homescreen Subscribe"
        const val ONBOARDING = "Onboarding"
        const val GROWNUPS_SUBSCRIBE = "Grown-ups Subscribe"
        const val PAV_SPACE_SUBSCRIBE = "PAV Space Subscribe"
        const val EBOOK_SPACE_SUBSCRIBE = "Ebook Space Subscribe"
        const val GAMES_SPACE_SUBSCRIBE = "Games Space Subscribe"
        const val PROPERTY_SPACE_SUBSCRIBE = "Property Space Subscribe"
        /**
         * "Roadblock Screen" here differs from PageName.AUTH_ROADBLOCK ("auth roadblock screen").
         */
        const val ROADBLOCK_SCREEN = "Roadblock Screen"
        const val SETTINGS_SCREEN = "Settings Screen"
        const val UNKNOWN = "Unknown"
    }

    /**
     * Lowercase, hyphenated module identifiers.
     */
    object Module {
        const val SIGN_OUT = "signout"
        const val BRAND_SELECTOR = "brand-selector"
    }

    object Template {
        /**
         * Placeholder for a missing template, in the same hyphenated "no-..." style as
         * Campaign.NONE.
         */
        const val NO_TEMPLATE = "no-template"
    }

    object ShownModuleIds {
        /**
         * Placeholder used in place of an empty module id list; it uses spaces, not hyphens.
         */
        const val NO_MODULES_SHOWN = "no modules shown"
    }

    object VideoReco {
        /**
         * Placeholder for a missing recommendation set.
         */
        const val NO_RECOMMENDATION_SET = "no-recommendation-set"
    }

    /**
     * Implements ReportingValueHolder like ActivityType but does not override toString. "$x" for
     * D2C_SUBSCRIBED prints "D2C_SUBSCRIBED"; read reportingValue to get "D2C Subscribed".
     */
    enum class AuthorizationStatus(override val reportingValue: String) : ReportingValueHolder {
        NOT_SUBSCRIBED_OR_AUTHENTICATED(reportingValue = "Not Subscribed or Authenticated"),

        D2C_SUBSCRIBED(reportingValue = "D2C Subscribed"),

        TVE_AUTHENTICATED_USER(reportingValue = "TVE Authenticated User"),

        PROMO_CODE_USER(reportingValue = "Promo Code User")
    }

    /**
     * Module names in mixed styles. SEARCH equals PageName.SEARCH, and GET_STARTED equals
     * ButtonId.GET_STARTED.
     */
    object ModName {
        const val TOP_NAV = "top-nav"
        const val GET_STARTED = "Get Started Button"
        const val DEEPLINK = "deeplink"
        const val CONTAINER_DETAIL = "container detail"
        const val SEARCH = "Search"
        const val DEVICE_MANAGEMENT = "device management"
        const val USER_COUNTRY_CHECK = "user-country-check"
    }

    /**
     * The only two profile state labels.
     */
    object ProfileIdState {
        const val MAIN_PROFILE = "Main Profile"
        const val SUB_PROFILE = "Sub Profile"
    }

    /**
     * Pairs each label with one EntityType. The entityType field is private, so from outside the
     * pairing is reachable only through fromEntityType.
     */
    enum class VidContentType(override val reportingValue: String, private val entityType: EntityType) : ReportingValueHolder {
        PLAY_ALONG(reportingValue = "Play Along", entityType = EntityType.PAV),

        EBOOK(reportingValue = "eBook", entityType = EntityType.EBOOK),

        VIDEO_CLIP(reportingValue = "Video Clip", entityType = EntityType.CLIP),

        FULL_EPISODE(reportingValue = "Full Episode", entityType = EntityType.EPISODE),

        LIVE_EVENT(reportingValue = "Live Event", entityType = EntityType.LIVE),

        MOVIE(reportingValue = "Movie", entityType = EntityType.MOVIE),

        FIGHT(reportingValue = "Fight", entityType = EntityType.FIGHT)
        /**
         * The semicolon is required because a toString override and a companion object follow the
         * entries.
         */
        ;

        /**
         * Returns the label, so "$x" for MOVIE prints "Movie".
         */
        override fun toString(): String = reportingValue

        companion object {
            /**
             * Scans the entries in declaration order and returns the first whose entityType equals
             * the argument. EntityType.CLIP gives VIDEO_CLIP, printed as "Video Clip". Each of the
             * seven entries holds a different EntityType, so at most one can match. A type paired
             * with no entry returns null, which callers have to handle. values() builds a new
             * array on each call.
             */
            fun fromEntityType(entityType: EntityType): VidContentType? = values().firstOrNull {
                entityType == it.entityType
            }
        }
    }

    /**
     * Labels for how a chapter was reached, exposed through reportingValue and returned by
     * toString, so "$x" for REPLAY prints "Replay".
     */
    enum class AccessMethod(override val reportingValue: String) : ReportingValueHolder {
        INITIAL_START(reportingValue = "Initial Start"),

        COMPLETED_CHAPTER(reportingValue = "Completed Chapter"),

        USER_CHAPTER_NAVIGATION(reportingValue = "User Chapter Navigation"),

        REPLAY(reportingValue = "Replay")
        ;

        override fun toString(): String = reportingValue
    }

    /**
     * Most values are "<screen>:<button>", joining a PageName-style screen name with a ButtonId
     * text. "Settings:Account Button" is "Settings" + ":" + ButtonId.ACCOUNT, but each is a
     * literal, so editing either part does not update it.
     */
    object NavId {
        const val WELCOME = "Launch"
        const val HOME = "Home"
        const val PLAYER = "Player"
        const val SEARCH = "Search"
        const val DETAILS = "Series Details"
        /**
         * "Settings" and "Home" here are the screen parts, matching PageName.SETTINGS and
         * PageName.HOME.
         */
        const val SETTINGS_BACK = "Settings:Back Button"
        const val HOME_BACK = "Home:Back Button"
        const val HOME_SCREEN = "Home:Navigation Button"
        const val HOME_SEE_ALL = "Home:See all"
        const val HOME_TOOLBAR_SETTINGS = "Home:Settings Button"
        const val DETAILS_BACK = "Series Details:Back Button"
        const val SEARCH_SCREEN = "Search:Navigation Button"
        const val PLAYER_BACK = "Player:Back Button"
        const val SEARCH_BACK = "Search:Back Button"
        const val SIGN_IN_SUCCESS = "Onboarding Sign In Screen:Submit Button"
        /**
         * Same text as SIGN_IN_SUCCESS, so success and error cannot be told apart by this value
         * alone.
         */
        const val SIGN_IN_ERROR = "Onboarding Sign In Screen:Submit Button"
        const val SUBSCRIPTION_PURCHASE_ERROR = "Subscription Purchase Screen:Subscription Type Card"
        /**
         * Same text as SUBSCRIPTION_PURCHASE_ERROR just above.
         */
        const val SUBSCRIPTION_CREATION_SUCCESS = "Subscription Purchase Screen:Subscription Type Card"
        const val SIGN_UP_ERROR = "Create Account Screen:Agree and Continue Button"
        const val CHANGE_PASSWORD_ERROR = "Account Change Password Screen:Update Button"
        const val CHANGE_EMAIL_ERROR = "Account Change Email Screen:Update Button"
        const val RESET_PASSWORD_ERROR = "Account Reset Password Screen:Submit Button"
        const val ACCOUNT_SETTINGS = "Settings:Account Button"
        const val ACCOUNT_RESET_PASSWORD = "Account Sign In Screen:Forgot Password Button"
        const val ACCOUNT_CHANGE_EMAIL = "Account Settings Screen:Edit Email Button"
        const val ACCOUNT_CHANGE_PASSWORD = "Account Settings Screen:Edit Password Button"
        const val ACCOUNT_VERIFICATION_EMAIL_SENT_FROM_SETTINGS = "Account Settings Screen:Resend Verification Email Button"
        /**
         * The screen part is PageName.EMAIL_NOT_VERIFIED_ERROR's message text, followed by
         * ButtonId.RESEND_INSTRUCTION.
         */
        const val ACCOUNT_VERIFICATION_EMAIL_SENT = "Error - Verify your email address:Resend Instruction Button"
        const val ACCOUNT_PURCHASE_FROM_SUBSCRIPTION = "Start Your Subscription Screen:Subscription Type Card"

        /**
         * Same text as SIGN_UP_ERROR, "Create Account Screen:Agree and Continue Button".
         */
        const val ACCOUNT_CREATION_SUCCESS = "Create Account Screen:Agree and Continue Button"
        const val ACCOUNT_CREATION_FROM_SIGN_IN = "Onboarding Sign In Screen:Create Account Button"
        const val ACCOUNT_SIGN_IN_FROM_SIGN_UP = "Create Account Screen:Sign In Button"
        const val ACCOUNT_SIGN_IN_FROM_WELCOME = "Welcome Screen:Sign In Button"
        const val ACCOUNT_SUBSCRIPTION_FROM_SIGN_IN_SUCCESS = "Onboarding Sign In Success Screen:Continue To Subscription Button"
        const val ACCOUNT_SUBSCRIPTION_FROM_SIGN_UP_SUCCESS = "Account Creation Success Screen:Continue To Subscription Button"
        const val ACCOUNT_GET_STARTED_FROM_WELCOME = "Welcome Screen:Get Started Button"
        const val ACCOUNT_SIGN_OUT_FROM_SETTINGS = "Account Settings Screen:Sign Out Button"

        const val ACCOUNT_ACTIVATION_GET_NEW_CODE = "Activation Screen:Get new code"
        const val ACCOUNT_ACTIVATION_CANCEL = "Activation Screen:Cancel"

        /**
         * Holds no ":" button part, unlike most entries, and equals PageName.ENTRY_PAGE.
         */
        const val ENTRY_PAGE = "Entry Page"
        const val SETTINGS_LOGOUT = "Settings:Sign Out Button"
        const val SETTINGS_SCREEN_NAVIGATOR = "Settings:Navigation Button"
        /**
         * Holds the screen name alone with no ":" part, while DEVICE_CONCURRENCY_SIGN_IN_SCREEN
         * below adds one.
         */
        const val DEVICE_CONCURRENCY_ACCOUNT_MANAGEMENT_SCREEN = "Account Settings Screen"
        const val DEVICE_CONCURRENCY_SIGN_IN_SCREEN = "Account Sign In Screen:Sign In Button"
        /**
         * The button part is ButtonId.UNLOCK_ALL_CONTENT_BUTTON's text, "Unlock All Content".
         */
        const val AUTH_PICKER_FROM_SETTINGS_UNLOCK_ALL = "Settings:Unlock All Content"
        const val FIRST_INTRODUCTION_SCREEN_FROM_SIGN_OUT = "First Introduction Screen:Sign Out Button"
        /**
         * These Settings entries pair "Settings:" with the matching PageName legal and support
         * titles, such as PageName.AD_CHOICES.
         */
        const val AD_CHOICES_SELECT = "Settings:Ad Choices"
        const val ARBITRATION_SELECT = "Settings:Arbitration FAQs"
        const val CAPTIONS_SELECT = "Settings:Closed Captioning"
        const val CONTACT_SUPPORT_SELECT = "Settings:Contact Support"
        const val COPYRIGHT_SELECT = "Settings:Copyright Compliance"
        const val LEGAL_UPDATES_SELECT = "Settings:Legal Updates Overview"
        const val POLICY_SELECT = "Settings:Privacy Policy"
        const val TERMS_SELECT = "Settings:Terms of Use"
        const val TV_RATINGS_SELECT = "Settings:TV Ratings"
        const val REFUND_SELECT = "Settings:Refund FAQs"
        const val TVE_SELECT = "Settings:TV Provider"
        const val FIRST_INTRODUCTION_SCREEN_SIGN_IN = "First Introduction Screen:Sign In Button"
    }

    /**
     * Button texts that form the part after ":" in NavId values. CANCEL, SEE_ALL, GET_NEW_CODE and
     * UNLOCK_ALL_CONTENT_BUTTON carry no "Button" word.
     */
    object ButtonId {
        const val CANCEL = "Cancel"
        const val ACCOUNT = "Account Button"
        const val CREATE_ACCOUNT = "Create Account Button"
        const val FORGOT_PASSWORD = "Forgot Password Button"
        const val SIGN_IN = "Sign In Button"
        const val EDIT_PASSWORD = "Edit Password Button"
        const val EDIT_EMAIL = "Edit Email Button"
        const val RESEND_VERIFICATION_EMAIL = "Resend Verification Email Button"
        const val AGREE_CONTINUE = "Agree and Continue Button"
        const val SUBMIT = "Submit Button"
        const val SUBSCRIPTION_TYPE_CARD = "Subscription Type Card"
        const val BACK_BUTTON = "Back Button"
        const val QUICK_ACCESS = "Quick Access Button"
        /**
         * Not equal to QUICK_ACCESS; it adds the leading "Video ".
         */
        const val QUICK_ACCESS_BUTTON = "Video Quick Access Button"
        const val NAVIGATION_ITEM = "Navigation Button"
        const val SEE_ALL = "See all"
        const val UPDATE = "Update Button"
        const val GET_NEW_CODE = "Get new code"
        const val SIGN_OUT = "Sign Out Button"
        /**
         * "Settings Button" is the button part of NavId.HOME_TOOLBAR_SETTINGS.
         */
        const val TOOLBAR_SETTINGS_ICON = "Settings Button"
        const val CONTINUE_TO_SUBSCRIPTION = "Continue To Subscription Button"
        const val RESEND_INSTRUCTION = "Resend Instruction Button"
        const val GET_STARTED = "Get Started Button"
        const val UNLOCK_ALL_CONTENT_BUTTON = "Unlock All Content"
    }

    /**
     * Player click labels that share the "clicks on " prefix with ActivityType.CLICK_SEARCH's
     * "clicks on search".
     */
    object Player {
        const val FAST_FORWARD_CLICK = "clicks on player_skip_forward"
        const val REWIND_CLICK = "clicks on player_skip_backward"
        const val CONTINUE_WATCHING_CLICK = "clicks on next button"
    }
}
