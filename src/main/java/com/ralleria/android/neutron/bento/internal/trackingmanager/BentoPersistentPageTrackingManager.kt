/*
 * Maps each kind of page-info object the app reports on to the page-name string used in reporting,
 * in a singleton that hands its SharedPreferences to the generic persistent tracking base class.
 * Fixed screens map to literal labels. Game, promoted, PAV and video pages delegate to the
 * injected page-name builder, while web and error pages pass one of their own fields through.
 * Title pages go through the details-page name helper. Series pages are first turned into a
 * title-based value, so both kinds share one naming path.
 */
package com.ralleria.android.neutron.bento.internal.trackingmanager

import android.content.SharedPreferences

import com.ralleria.android.neutron.bento.internal.reportbuilders.PageNameBuilderImpl
import com.ralleria.android.neutron.bento.internal.reportbuilders.createDetailsPageNameForTitle
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModelResult
import com.quadafen.playplex.reporting.PersistentReportValueTrackingManager
import com.quadafen.playplex.reporting.pageinfo.AccountChangeEmailPageInfo
import com.quadafen.playplex.reporting.pageinfo.AccountChangePasswordPageInfo
import com.quadafen.playplex.reporting.pageinfo.AccountCreationPageInfo
import com.quadafen.playplex.reporting.pageinfo.AccountCreationSuccessPageInfo
import com.quadafen.playplex.reporting.pageinfo.AccountDetailsPageInfo
import com.quadafen.playplex.reporting.pageinfo.AccountSettingsPageInfo
import com.quadafen.playplex.reporting.pageinfo.AccountSignInPageInfo
import com.quadafen.playplex.reporting.pageinfo.AccountSignInSuccessPageInfo
import com.quadafen.playplex.reporting.pageinfo.AccountSubscriptionPageInfo
import com.quadafen.playplex.reporting.pageinfo.AccountSubscriptionPurchasePageInfo
import com.quadafen.playplex.reporting.pageinfo.AccountSubscriptionSuccessPageInfo
import com.quadafen.playplex.reporting.pageinfo.AccountVerificationEmailSentPageInfo
import com.quadafen.playplex.reporting.pageinfo.AgeGatePageInfo
import com.quadafen.playplex.reporting.pageinfo.AllShowsPageInfo
import com.quadafen.playplex.reporting.pageinfo.AuthPickerPageInfo
import com.quadafen.playplex.reporting.pageinfo.AuthRoadBlockPageInfo
import com.quadafen.playplex.reporting.pageinfo.EmptyPageInfo
import com.quadafen.playplex.reporting.pageinfo.ErrorPageInfo
import com.quadafen.playplex.reporting.pageinfo.FeaturedPageInfo
import com.quadafen.playplex.reporting.pageinfo.GamePageInfo
import com.quadafen.playplex.reporting.pageinfo.HomePageInfo
import com.quadafen.playplex.reporting.pageinfo.Page
import com.quadafen.playplex.reporting.pageinfo.PageInfo
import com.quadafen.playplex.reporting.pageinfo.PavPageInfo
import com.quadafen.playplex.reporting.pageinfo.ProfileSelectorPageInfo
import com.quadafen.playplex.reporting.pageinfo.PromotedPageInfo
import com.quadafen.playplex.reporting.pageinfo.SearchPageInfo
import com.quadafen.playplex.reporting.pageinfo.SeriesBasedPageInfo
import com.quadafen.playplex.reporting.pageinfo.SettingsPageInfo
import com.quadafen.playplex.reporting.pageinfo.SplashScreenPageInfo
import com.quadafen.playplex.reporting.pageinfo.TitleBasedPageInfo
import com.quadafen.playplex.reporting.pageinfo.VideoPageInfo
import com.quadafen.playplex.reporting.pageinfo.WebPageInfo
import com.quadafen.playplex.reporting.pageinfo.WelcomePageInfo

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as one shared instance, so every caller gets the same mapping and preference key; the
 * SharedPreferences is only forwarded to the base class and not kept here.
 */
@Singleton
class BentoPersistentPageTrackingManager @Inject constructor(
    sharedPreferences: SharedPreferences,
    private val pageNameBuilderImpl: PageNameBuilderImpl
) : PersistentReportValueTrackingManager<PageInfo>(sharedPreferences) {

    /**
     * Returned both by getDefaultValue and by the catch-all branch of the mapping, so an
     * unrecognised page type reports the same text as the default.
     */
    private val defaultValue = "n/a"

    override fun getDefaultValue() = defaultValue

    /**
     * Branches are tested top to bottom and the first matching type wins, so a page info that is
     * an instance of more than one listed type takes the earlier label, and reordering branches
     * can change reported names. Labels are literal report strings whose casing and spacing reach
     * reports unchanged, for example home for HomePageInfo but Home for FeaturedPageInfo.
     */
    override fun getReportValueFrom(valueProvider: PageInfo) = when (valueProvider) {
        is AccountCreationPageInfo -> "Account Create Screen"
        is AccountCreationSuccessPageInfo -> "Account Create Success"
        is AccountDetailsPageInfo -> "Account Manage Subscription Screen"
        is AccountSignInPageInfo -> "Account Sign In Screen"
        is AccountSignInSuccessPageInfo -> "Account Sign In Success"
        is AccountSubscriptionPurchasePageInfo -> "Subscription Purchase Screen"
        is AuthRoadBlockPageInfo -> "auth roadblock screen"
        is AuthPickerPageInfo -> "auth selection screen"
        is HomePageInfo -> "home"
        is SettingsPageInfo -> "settings"
        is TitleBasedPageInfo -> getTitleBasedPageInfoValue(valueProvider)
        is EmptyPageInfo -> "Entry Page"
        is GamePageInfo -> pageNameBuilderImpl.buildGamePageNameFrom(valueProvider)
        is PromotedPageInfo -> pageNameBuilderImpl.buildPromotedPageName(valueProvider)
        is PavPageInfo -> pageNameBuilderImpl.buildPavPageNameFrom(valueProvider)
        is VideoPageInfo -> pageNameBuilderImpl.buildVideoPageNameFrom(valueProvider)
        is WebPageInfo -> valueProvider.pageName
        is AgeGatePageInfo -> "Age Gate Screen"
        is SearchPageInfo -> "Search"
        is SplashScreenPageInfo -> "apploader"
        is ProfileSelectorPageInfo -> "Profile Selector Screen"
        is SeriesBasedPageInfo -> getTitleBasedPageInfoValue(toTitleBasedPageInfo(valueProvider))
        is FeaturedPageInfo -> "Home"
        is AllShowsPageInfo -> "All Show Grid"
        is AccountSettingsPageInfo -> "Account Settings Screen"
        is AccountSubscriptionSuccessPageInfo -> "Subscription Funnel Success Screen"
        is AccountSubscriptionPageInfo -> "Start Your Subscription Screen"
        is AccountChangeEmailPageInfo -> "email_change"
        is AccountChangePasswordPageInfo -> "password_change"
        is AccountVerificationEmailSentPageInfo -> "email_verification_sent"
        is WelcomePageInfo -> "Welcome Screen"
        is ErrorPageInfo -> valueProvider.errorType
        else -> defaultValue
    }

    /**
     * Builds the details-page name from the page kind and title through the shared extension, so
     * title pages and converted series pages get names in the same format.
     */
    private fun getTitleBasedPageInfoValue(titleBasedPageInfo: TitleBasedPageInfo) =
        titleBasedPageInfo.page.createDetailsPageNameForTitle(
            titleBasedPageInfo.title
        )

    /**
     * Reads the core model through a whenSeriesItem handler. The first lambda turns a series item
     * into a title-based info, using the page from toPage and the item's title. The second lambda
     * ignores its input and yields an extras page with an empty title, so the conversion produces
     * a value either way.
     */
    private fun toTitleBasedPageInfo(seriesBasedPageInfo: SeriesBasedPageInfo) =
        seriesBasedPageInfo.coreModel.getResult(
            CoreModelResult.whenSeriesItem(
                { seriesItem ->
                    TitleBasedPageInfo(
                        toPage(seriesItem),
                        seriesItem.title
                    )
                },
                { TitleBasedPageInfo(Page.EXTRAS, "") }
            )
        )

    /**
     * Collection is checked before long content, so an item with both flags set is EDITORIAL. For
     * example, hasCollection false with hasLongContent true gives EPISODES, and neither flag gives
     * EXTRAS.
     */
    private fun toPage(seriesItem: SeriesItem) = when {
        seriesItem.hasCollection -> Page.EDITORIAL
        seriesItem.hasLongContent -> Page.EPISODES
        else -> Page.EXTRAS
    }

    /**
     * Custom shared-preferences key this tracker returns to its base class, distinct from the
     * entry_location key returned by the entry-location tracker.
     */
    override fun getCustomSharedPrefsKey(): String {
        return "bento_previous"
    }
}
