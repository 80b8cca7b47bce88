/*
 * Declares a tracker contract that redeclares a long list of BaseTracker's report overloads and
 * gives each one a default body that passes the report straight to BaseTracker's own default for
 * the same type. Nothing here filters, changes or stores a report. A call on any listed overload
 * reaches BaseTracker's handling of that report unchanged, and whatever BaseTracker returns is
 * returned as is. A class implementing this interface needs to override only the report types it
 * handles differently, and every other type keeps the shared behaviour. submitPending is forwarded
 * the same way, so any pending state and flush order stay as BaseTracker defines them.
 */
package com.ralleria.android.neutron.modulesapi.bento.tracker

import com.quadafen.playplex.reporting.reports.AbTestNotificationReport
import com.quadafen.playplex.reporting.reports.AccountCreationSuccessReport
import com.quadafen.playplex.reporting.reports.AdjustReport
import com.quadafen.playplex.reporting.reports.AlertReport
import com.quadafen.playplex.reporting.reports.AppOpenedReport
import com.quadafen.playplex.reporting.reports.AuthCheckError
import com.quadafen.playplex.reporting.reports.AuthRoadBlockGetStartedClickReport
import com.quadafen.playplex.reporting.reports.AuthSubscriptionLinkClickReport
import com.quadafen.playplex.reporting.reports.AuthSubscriptionStartReport
import com.quadafen.playplex.reporting.reports.BeganAccountCreationReport
import com.quadafen.playplex.reporting.reports.BeganD2CFlowReport
import com.quadafen.playplex.reporting.reports.BrandClickReport
import com.quadafen.playplex.reporting.reports.ChromecastConnectionReport
import com.quadafen.playplex.reporting.reports.ClipsEpisodeTabChangeReport
import com.quadafen.playplex.reporting.reports.ClosedCaptionesReport
import com.quadafen.playplex.reporting.reports.ContactSupportReport
import com.quadafen.playplex.reporting.reports.CountryCheckCallReport
import com.quadafen.playplex.reporting.reports.CountrySpecificReport
import com.quadafen.playplex.reporting.reports.D2CFlowErrorReport
import com.quadafen.playplex.reporting.reports.DeeplinkReport
import com.quadafen.playplex.reporting.reports.DetailsOnBackPressedReport
import com.quadafen.playplex.reporting.reports.EpisodeSelectedReport
import com.quadafen.playplex.reporting.reports.FullscreenToggleReport
import com.quadafen.playplex.reporting.reports.HomeItemSelectReport
import com.quadafen.playplex.reporting.reports.HomeViewSwipedReport
import com.quadafen.playplex.reporting.reports.LogoutError
import com.quadafen.playplex.reporting.reports.LogoutReport
import com.quadafen.playplex.reporting.reports.MediaTokenFetchErrorReport
import com.quadafen.playplex.reporting.reports.ModuleImpressionReport
import com.quadafen.playplex.reporting.reports.MvpdActivateReport
import com.quadafen.playplex.reporting.reports.MvpdAuthCompleteReport
import com.quadafen.playplex.reporting.reports.MvpdAuthStartReport
import com.quadafen.playplex.reporting.reports.MvpdListFetchErrorReport
import com.quadafen.playplex.reporting.reports.MvpdLoginErrorReport
import com.quadafen.playplex.reporting.reports.MvpdPickReport
import com.quadafen.playplex.reporting.reports.MvpdReport
import com.quadafen.playplex.reporting.reports.MvpdSearchReport
import com.quadafen.playplex.reporting.reports.PavChapterStartReport
import com.quadafen.playplex.reporting.reports.PavCompleteReport
import com.quadafen.playplex.reporting.reports.PavHeartbeatReport
import com.quadafen.playplex.reporting.reports.PavPauseResumeReport
import com.quadafen.playplex.reporting.reports.PavStartReport
import com.quadafen.playplex.reporting.reports.PlayerContinueWatchingClickedReport
import com.quadafen.playplex.reporting.reports.PlayerFastForwardClickedReport
import com.quadafen.playplex.reporting.reports.PlayerOnBackPressedReport
import com.quadafen.playplex.reporting.reports.PlayerRewindClickedReport
import com.quadafen.playplex.reporting.reports.QuickAccessButtonClickReport
import com.quadafen.playplex.reporting.reports.RestoreSubscriptionReport
import com.quadafen.playplex.reporting.reports.SearchClickThroughReport
import com.quadafen.playplex.reporting.reports.SearchDefaultClickThroughReport
import com.quadafen.playplex.reporting.reports.SearchFilterSelectedReport
import com.quadafen.playplex.reporting.reports.SearchReport
import com.quadafen.playplex.reporting.reports.SearchScreenEnteredReport
import com.quadafen.playplex.reporting.reports.SearchScreenSelectedReport
import com.quadafen.playplex.reporting.reports.SearchSuccessReport
import com.quadafen.playplex.reporting.reports.SeasonSelectedReport
import com.quadafen.playplex.reporting.reports.SeeAllClickReport
import com.quadafen.playplex.reporting.reports.ShareButtonClickedReport
import com.quadafen.playplex.reporting.reports.SimpleDetailsTabClickedReport
import com.quadafen.playplex.reporting.reports.SimpleSeasonSelectedReport
import com.quadafen.playplex.reporting.reports.SubscriptionCreationSuccessReport
import com.quadafen.playplex.reporting.reports.SubscriptionRestorationSuccessReport
import com.quadafen.playplex.reporting.reports.SubscriptionSuccessReport
import com.quadafen.playplex.reporting.reports.UnsupportedCountryReport
import com.quadafen.playplex.reporting.reports.UserAuthCheckReport
import com.quadafen.playplex.reporting.reports.VideoAdCompletedReport
import com.quadafen.playplex.reporting.reports.VideoContinuesPlaybackReport
import com.quadafen.playplex.reporting.reports.VideoFinishedReport
import com.quadafen.playplex.reporting.reports.VideoLoadedReport
import com.quadafen.playplex.reporting.reports.VideoPlaybackEventReport
import com.quadafen.playplex.reporting.reports.ViewAllMvpdsClickedReport
import com.quadafen.playplex.reporting.reports.VoiceCommandReport
import com.quadafen.playplex.reporting.reports.WebReport
import com.quadafen.playplex.reporting.reports.WelcomeGetStartedClickReport
import com.quadafen.playplex.reporting.reports.action.AccountSignOutButtonClickedReport
import com.quadafen.playplex.reporting.reports.action.AccountSignOutSuccessReport
import com.quadafen.playplex.reporting.reports.action.AccountSubscriptionCreatedSuccessReport
import com.quadafen.playplex.reporting.reports.action.DeviceConcurrencyRemoveReport
import com.quadafen.playplex.reporting.reports.action.OnProfileSelectedReport
import com.quadafen.playplex.reporting.reports.action.PrivacyButtonClickedReport
import com.quadafen.playplex.reporting.reports.action.PromotedOverlayExitReport
import com.quadafen.playplex.reporting.reports.action.UserDetailsReport
import com.quadafen.playplex.reporting.reports.base.SeriesTitleContainingReport
import com.quadafen.playplex.reporting.reports.download.VideoGameStartDownloadReport
import com.quadafen.playplex.reporting.reports.legal.AdChoicesReport
import com.quadafen.playplex.reporting.reports.legal.ArbitrationReport
import com.quadafen.playplex.reporting.reports.legal.CopyrightReport
import com.quadafen.playplex.reporting.reports.legal.LegalUpdatesReport
import com.quadafen.playplex.reporting.reports.legal.RefundFaqReport
import com.quadafen.playplex.reporting.reports.legal.TvRatingsReport
import com.quadafen.playplex.reporting.reports.page.AccountChangeEmailReport
import com.quadafen.playplex.reporting.reports.page.AccountChangePasswordReport
import com.quadafen.playplex.reporting.reports.page.AccountCreationEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountCreationSuccessEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountDetailsEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountResetPassEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountResetPassSuccessEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountResetPasswordReport
import com.quadafen.playplex.reporting.reports.page.AccountSettingsScreenEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountSignInEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountSignInSuccessReport
import com.quadafen.playplex.reporting.reports.page.AccountSignOutEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountSubscriptionEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountSubscriptionPurchaseReport
import com.quadafen.playplex.reporting.reports.page.AccountVerificationEmailSentReport
import com.quadafen.playplex.reporting.reports.page.AgeGateReport
import com.quadafen.playplex.reporting.reports.page.AllShowsTvPageEntryReport
import com.quadafen.playplex.reporting.reports.page.AuthRoadBlockEnteredReport
import com.quadafen.playplex.reporting.reports.page.AuthScreenEnteredReport
import com.quadafen.playplex.reporting.reports.page.BrandPageReport
import com.quadafen.playplex.reporting.reports.page.ContainerDetailPageEntryReport
import com.quadafen.playplex.reporting.reports.page.ContainerEnteredReport
import com.quadafen.playplex.reporting.reports.page.ContentViewChangeReport
import com.quadafen.playplex.reporting.reports.page.DeviceConcurrencyEnteredReport
import com.quadafen.playplex.reporting.reports.page.ErrorPageAccountReport
import com.quadafen.playplex.reporting.reports.page.GamePageEntryReport
import com.quadafen.playplex.reporting.reports.page.GrownupsHomeEnteredReport
import com.quadafen.playplex.reporting.reports.page.HomeViewEnteredReport
import com.quadafen.playplex.reporting.reports.page.PavPageEntryReport
import com.quadafen.playplex.reporting.reports.page.PrivacyPolicyReport
import com.quadafen.playplex.reporting.reports.page.ProfileSelectorReport
import com.quadafen.playplex.reporting.reports.page.PromotedOverlayEntryReport
import com.quadafen.playplex.reporting.reports.page.SeeAllEnteredReport
import com.quadafen.playplex.reporting.reports.page.SeriesDetailPageReport
import com.quadafen.playplex.reporting.reports.page.SettingsPageEntryReport
import com.quadafen.playplex.reporting.reports.page.SimpleDetailsPageSelectedReport
import com.quadafen.playplex.reporting.reports.page.SimpleHomeViewEnteredReport
import com.quadafen.playplex.reporting.reports.page.SplashScreenEnteredReport
import com.quadafen.playplex.reporting.reports.page.SubscriptionEnteredReport
import com.quadafen.playplex.reporting.reports.page.SubscriptionSuccessEnteredReport
import com.quadafen.playplex.reporting.reports.page.TermsAndConditionsReport
import com.quadafen.playplex.reporting.reports.page.TveEnteredReport
import com.quadafen.playplex.reporting.reports.page.VideoPageEntryReport
import com.quadafen.playplex.reporting.reports.page.WelcomeScreenEnteredReport
import com.quadafen.playplex.reporting.reports.page.WinbackEnteredReport
import com.quadafen.playplex.reporting.reports.page.WinbackPurchaseFailedReport
import com.quadafen.playplex.reporting.reports.page.WinbackPurchaseSuccesfulReport
import com.quadafen.playplex.reporting.reports.page.WinbackSkipForNowSelectedReport
import com.quadafen.playplex.reporting.reports.page.WinbackSubscribeSelectedReport
import com.quadafen.playplex.reporting.reports.time.DurationReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

/**
 * Suppresses the detekt rules that flag an interface with many members. This one holds one report
 * overload per report type plus submitPending, so the count grows with every new report type. Each
 * body calls super, and Kotlin rejects a super call to an abstract member, so BaseTracker must
 * already give a body to an overload before a forwarding override for it can exist here.
 */
@Suppress("ComplexInterface", "TooManyFunctions")
interface NeutronBentoTracker : BaseTracker {

    /**
     * Which overload runs is chosen at compile time from the argument's declared type, then
     * dispatched at run time to the implementing class. For example, report(x) with x declared as
     * AbTestNotificationReport picks this method. If the concrete tracker does not override it,
     * BaseTracker's default handles x. The return type is inferred from super.report, so it always
     * matches BaseTracker's for this overload.
     */
    override fun report(report: AbTestNotificationReport) = super.report(report)
    /**
     * The parameter is named accountCreationSuccessReport rather than report. A caller passing the
     * argument by name through this interface must write accountCreationSuccessReport = ..., and
     * the same holds for every overload below whose parameter carries its own name.
     */
    override fun report(accountCreationSuccessReport: AccountCreationSuccessReport) =
        super.report(accountCreationSuccessReport)

    /**
     * From here to WelcomeGetStartedClickReport the overloads take types from the top-level
     * reports package, in alphabetical order as in the imports. Keeping that order makes a missing
     * type easy to spot, and a second override with the same signature would not compile.
     */
    override fun report(report: AdjustReport) = super.report(report)
    override fun report(report: AlertReport) = super.report(report)
    override fun report(report: AppOpenedReport) = super.report(report)
    override fun report(report: AuthCheckError) = super.report(report)
    override fun report(report: AuthRoadBlockGetStartedClickReport) = super.report(report)
    override fun report(report: AuthSubscriptionLinkClickReport) = super.report(report)
    override fun report(report: AuthSubscriptionStartReport) = super.report(report)
    override fun report(report: BeganAccountCreationReport) = super.report(report)
    override fun report(report: BeganD2CFlowReport) = super.report(report)
    override fun report(report: BrandClickReport) = super.report(report)
    override fun report(report: ChromecastConnectionReport) = super.report(report)
    override fun report(report: ClipsEpisodeTabChangeReport) = super.report(report)
    override fun report(report: ClosedCaptionesReport) = super.report(report)
    override fun report(report: ContactSupportReport) = super.report(report)
    override fun report(report: CountryCheckCallReport) = super.report(report)
    override fun report(report: CountrySpecificReport) = super.report(report)
    override fun report(report: D2CFlowErrorReport) = super.report(report)
    override fun report(report: DeeplinkReport) = super.report(report)
    override fun report(report: DetailsOnBackPressedReport) = super.report(report)
    override fun report(report: EpisodeSelectedReport) = super.report(report)
    override fun report(report: FullscreenToggleReport) = super.report(report)
    override fun report(report: HomeItemSelectReport) = super.report(report)
    override fun report(report: HomeViewSwipedReport) = super.report(report)
    /**
     * LogoutError, like AuthCheckError above, is an error type without the Report suffix. It is
     * forwarded like any other report, with no separate error path in this interface.
     */
    override fun report(report: LogoutError) = super.report(report)
    override fun report(report: LogoutReport) = super.report(report)
    override fun report(report: MediaTokenFetchErrorReport) = super.report(report)
    override fun report(report: ModuleImpressionReport) = super.report(report)
    /**
     * The eight Mvpd overloads are separate types, and only a value's declared type decides which
     * of them runs. A value declared as MvpdReport goes to the MvpdReport overload even if its
     * run-time class also matches another type listed here.
     */
    override fun report(report: MvpdActivateReport) = super.report(report)
    override fun report(report: MvpdAuthCompleteReport) = super.report(report)
    override fun report(report: MvpdAuthStartReport) = super.report(report)
    override fun report(report: MvpdListFetchErrorReport) = super.report(report)
    override fun report(report: MvpdLoginErrorReport) = super.report(report)
    override fun report(report: MvpdPickReport) = super.report(report)
    override fun report(report: MvpdReport) = super.report(report)
    override fun report(report: MvpdSearchReport) = super.report(report)
    /**
     * The five Pav overloads are independent, and this interface keeps no playback state between
     * them. Any order a Pav session needs between start, heartbeats, pause or resume and complete
     * is left to the caller and BaseTracker.
     */
    override fun report(report: PavChapterStartReport) = super.report(report)
    override fun report(report: PavCompleteReport) = super.report(report)
    override fun report(report: PavHeartbeatReport) = super.report(report)
    override fun report(report: PavPauseResumeReport) = super.report(report)
    override fun report(report: PavStartReport) = super.report(report)
    /**
     * Player control clicks (continue watching, fast forward, back, rewind) are forwarded one to
     * one. None of them funnels into a common method here, so an implementation that wants to
     * count or debounce them must override each overload separately.
     */
    override fun report(report: PlayerContinueWatchingClickedReport) = super.report(report)
    override fun report(report: PlayerFastForwardClickedReport) = super.report(report)
    override fun report(report: PlayerOnBackPressedReport) = super.report(report)
    override fun report(report: PlayerRewindClickedReport) = super.report(report)
    override fun report(report: QuickAccessButtonClickReport) = super.report(report)
    override fun report(report: RestoreSubscriptionReport) = super.report(report)
    /**
     * Seven search overloads cover click-throughs, filtering, searching, screen entry and
     * selection, and success. Each is a distinct type, so a new search event means a new type and
     * a new forwarding line here.
     */
    override fun report(report: SearchClickThroughReport) = super.report(report)
    override fun report(report: SearchDefaultClickThroughReport) = super.report(report)
    override fun report(report: SearchFilterSelectedReport) = super.report(report)
    override fun report(report: SearchReport) = super.report(report)
    override fun report(report: SearchScreenEnteredReport) = super.report(report)
    override fun report(report: SearchScreenSelectedReport) = super.report(report)
    override fun report(report: SearchSuccessReport) = super.report(report)
    override fun report(report: SeasonSelectedReport) = super.report(report)
    override fun report(report: SeeAllClickReport) = super.report(report)
    override fun report(report: ShareButtonClickedReport) = super.report(report)
    override fun report(report: SimpleDetailsTabClickedReport) = super.report(report)
    override fun report(report: SimpleSeasonSelectedReport) = super.report(report)
    /**
     * Wrapped over two lines only for length. The body is the same single forwarding call as the
     * rest, with its own parameter name for named-argument callers.
     */
    override fun report(subscriptionCreationSuccessReport: SubscriptionCreationSuccessReport) =
        super.report(subscriptionCreationSuccessReport)

    override fun report(subscriptionRestorationSuccessReport: SubscriptionRestorationSuccessReport) =
        super.report(subscriptionRestorationSuccessReport)

    /**
     * Three subscription success types sit close together: creation, restoration and plain
     * success. Each reaches only its own BaseTracker overload, and sending one does not also send
     * the others from this interface.
     */
    override fun report(report: SubscriptionSuccessReport) = super.report(report)
    override fun report(report: UnsupportedCountryReport) = super.report(report)
    override fun report(report: UserAuthCheckReport) = super.report(report)
    override fun report(report: VideoAdCompletedReport) = super.report(report)
    override fun report(report: VideoContinuesPlaybackReport) = super.report(report)
    override fun report(report: VideoFinishedReport) = super.report(report)
    override fun report(report: VideoLoadedReport) = super.report(report)
    /**
     * Playback events are nested subtypes of VideoPlaybackEventReport, with one overload per
     * subtype, ten in all, from close to subtitles on. This interface declares none for
     * VideoPlaybackEventReport itself. To reach the start overload here, the caller must hold the
     * value with its nested type, VideoPlaybackEventReport.VideoStartEventReport. A value declared
     * only as VideoPlaybackEventReport resolves to whatever BaseTracker declares for that type.
     */
    override fun report(report: VideoPlaybackEventReport.VideoCloseEventReport) = super.report(report)
    override fun report(report: VideoPlaybackEventReport.VideoCompleteEventReport) = super.report(report)
    override fun report(report: VideoPlaybackEventReport.VideoHeartbeatEventReport) = super.report(report)
    override fun report(report: VideoPlaybackEventReport.VideoPauseEventReport) = super.report(report)
    override fun report(report: VideoPlaybackEventReport.VideoResumeEventReport) = super.report(report)
    override fun report(report: VideoPlaybackEventReport.VideoSeekEventReport) = super.report(report)
    override fun report(report: VideoPlaybackEventReport.VideoStartEventReport) = super.report(report)
    override fun report(report: VideoPlaybackEventReport.VideoStopEventReport) = super.report(report)
    /**
     * Subtitle state is carried by which of the two types is sent, not by a field read here.
     * Turning captions off and then on means sending VideoSubtitlesOffEventReport and then
     * VideoSubtitlesOnEventReport. ClosedCaptionesReport above has its own overload and is not
     * sent as a side effect of either.
     */
    override fun report(report: VideoPlaybackEventReport.VideoSubtitlesOffEventReport) = super.report(report)
    override fun report(report: VideoPlaybackEventReport.VideoSubtitlesOnEventReport) = super.report(report)
    override fun report(report: ViewAllMvpdsClickedReport) = super.report(report)
    override fun report(report: VoiceCommandReport) = super.report(report)
    override fun report(report: WebReport) = super.report(report)
    override fun report(report: WelcomeGetStartedClickReport) = super.report(report)
    /**
     * Overloads from here through UserDetailsReport take types from the action subpackage. Several
     * keep their own parameter names, such as signOutButtonClickedReport here. These names matter
     * only to callers passing arguments by name, not to positional calls or dispatch.
     */
    override fun report(signOutButtonClickedReport: AccountSignOutButtonClickedReport) =
        super.report(signOutButtonClickedReport)

    override fun report(accountSignOutSuccessReport: AccountSignOutSuccessReport) = super.report(
        accountSignOutSuccessReport
    )

    /**
     * AccountSubscriptionCreatedSuccessReport is a separate type from
     * SubscriptionCreationSuccessReport above. Each has its own overload, so a tracker overriding
     * one of them does not change how the other is handled.
     */
    override fun report(report: AccountSubscriptionCreatedSuccessReport) = super.report(report)
    override fun report(report: DeviceConcurrencyRemoveReport) = super.report(report)
    override fun report(report: OnProfileSelectedReport) = super.report(report)
    override fun report(report: PrivacyButtonClickedReport) = super.report(report)
    override fun report(report: PromotedOverlayExitReport) = super.report(report)
    override fun report(report: UserDetailsReport) = super.report(report)
    /**
     * SeriesTitleContainingReport is the only type from the base subpackage. Overload choice is
     * still by declared type, so a report whose class extends this type and also has its own
     * overload here goes to that more specific overload when declared with its own type.
     */
    override fun report(report: SeriesTitleContainingReport) = super.report(report)
    /**
     * The single type from the download subpackage, forwarded unchanged like the rest.
     */
    override fun report(report: VideoGameStartDownloadReport) = super.report(report)
    /**
     * The six legal types, from ad choices to TV ratings, each forward unchanged. They are not
     * merged with PrivacyPolicyReport or TermsAndConditionsReport, which come from the page
     * subpackage further down and have their own overloads.
     */
    override fun report(report: AdChoicesReport) = super.report(report)
    override fun report(report: ArbitrationReport) = super.report(report)
    override fun report(report: CopyrightReport) = super.report(report)
    override fun report(report: LegalUpdatesReport) = super.report(report)
    override fun report(report: RefundFaqReport) = super.report(report)
    override fun report(report: TvRatingsReport) = super.report(report)
    /**
     * From here through WinbackSubscribeSelectedReport the types come from the page subpackage.
     * Most account overloads use the type name lower-cased as the parameter name, and
     * named-argument callers must use those names.
     */
    override fun report(accountChangeEmailReport: AccountChangeEmailReport) = super.report(accountChangeEmailReport)
    override fun report(accountChangePasswordReport: AccountChangePasswordReport) = super.report(accountChangePasswordReport)
    override fun report(accountCreationEnteredReport: AccountCreationEnteredReport) = super.report(
        accountCreationEnteredReport
    )

    override fun report(accountCreationSuccessEnteredReport: AccountCreationSuccessEnteredReport) = super.report(
        accountCreationSuccessEnteredReport
    )

    override fun report(accountDetailsEnteredReport: AccountDetailsEnteredReport) = super.report(
        accountDetailsEnteredReport
    )

    override fun report(accountResetPassEnteredReport: AccountResetPassEnteredReport) = super.report(
        accountResetPassEnteredReport
    )

    override fun report(accountResetPassSuccessEnteredReport: AccountResetPassSuccessEnteredReport) = super.report(
        accountResetPassSuccessEnteredReport
    )

    override fun report(accountResetPasswordReport: AccountResetPasswordReport) = super.report(accountResetPasswordReport)
    override fun report(accountSettingsScreenEnteredReport: AccountSettingsScreenEnteredReport) = super.report(
        accountSettingsScreenEnteredReport
    )

    override fun report(accountSignInEnteredReport: AccountSignInEnteredReport) = super.report(accountSignInEnteredReport)
    override fun report(accountSignInSuccessReport: AccountSignInSuccessReport) = super.report(
        accountSignInSuccessReport
    )

    override fun report(accountSignOutEnteredReport: AccountSignOutEnteredReport) = super.report(
        accountSignOutEnteredReport
    )

    override fun report(report: AccountSubscriptionEnteredReport) = super.report(report)
    override fun report(report: AccountSubscriptionPurchaseReport) = super.report(report)
    override fun report(accountVerificationEmailSentReport: AccountVerificationEmailSentReport) = super.report(
        accountVerificationEmailSentReport
    )

    /**
     * Page-entry overloads from the age gate onward mostly go back to the name report. The mix of
     * names has no effect on positional calls or on which overload runs.
     */
    override fun report(report: AgeGateReport) = super.report(report)
    override fun report(report: AllShowsTvPageEntryReport) = super.report(report)
    override fun report(report: AuthRoadBlockEnteredReport) = super.report(report)
    override fun report(report: AuthScreenEnteredReport) = super.report(report)
    override fun report(report: BrandPageReport) = super.report(report)
    /**
     * ContainerDetailPageEntryReport and ContainerEnteredReport below are distinct types. A screen
     * that fits both reaches only the overload matching the declared type of the report actually
     * sent.
     */
    override fun report(report: ContainerDetailPageEntryReport) = super.report(
        report
    )

    override fun report(report: ContainerEnteredReport) = super.report(report)
    override fun report(report: ContentViewChangeReport) = super.report(report)
    override fun report(report: DeviceConcurrencyEnteredReport) = super.report(report)
    /**
     * The parameter here is errorPageReport, which is not the type name lower-cased as in the
     * account overloads. A named-argument call must use errorPageReport =.
     */
    override fun report(errorPageReport: ErrorPageAccountReport) = super.report(errorPageReport)
    override fun report(report: GamePageEntryReport) = super.report(report)
    override fun report(report: GrownupsHomeEnteredReport) = super.report(report)
    override fun report(report: HomeViewEnteredReport) = super.report(report)
    override fun report(report: PavPageEntryReport) = super.report(report)
    override fun report(report: PrivacyPolicyReport) = super.report(report)
    override fun report(report: ProfileSelectorReport) = super.report(report)
    override fun report(report: PromotedOverlayEntryReport) = super.report(
        report
    )

    override fun report(report: SeeAllEnteredReport) = super.report(report)
    override fun report(report: SeriesDetailPageReport) = super.report(report)
    override fun report(report: SettingsPageEntryReport) = super.report(report)
    override fun report(report: SimpleDetailsPageSelectedReport) = super.report(
        report
    )

    override fun report(report: SimpleHomeViewEnteredReport) = super.report(
        report
    )

    override fun report(report: SplashScreenEnteredReport) = super.report(report)
    /**
     * The two subscription page overloads keep their type names as parameter names. They are
     * separate from the subscription success reports in the top-level package, so entering the
     * success page and the success event itself are two distinct calls.
     */
    override fun report(subscriptionEnteredReport: SubscriptionEnteredReport) = super.report(subscriptionEnteredReport)
    override fun report(subscriptionSuccessEnteredReport: SubscriptionSuccessEnteredReport) = super.report(
        subscriptionSuccessEnteredReport
    )

    override fun report(report: TermsAndConditionsReport) = super.report(report)
    override fun report(report: TveEnteredReport) = super.report(report)
    override fun report(report: VideoPageEntryReport) = super.report(report)
    override fun report(welcomeScreenEnteredReport: WelcomeScreenEnteredReport) = super.report(welcomeScreenEnteredReport)
    /**
     * The five winback overloads cover entry, purchase failure, purchase success, skip and
     * subscribe. Each forwards separately, so an outcome such as a failed purchase is reported
     * only when the caller sends that type. It is never derived here from the other winback
     * events.
     */
    override fun report(report: WinbackEnteredReport) = super.report(report)
    override fun report(report: WinbackPurchaseFailedReport) = super.report(report)
    override fun report(report: WinbackPurchaseSuccesfulReport) = super.report(
        report
    )

    override fun report(report: WinbackSkipForNowSelectedReport) = super.report(report)
    override fun report(report: WinbackSubscribeSelectedReport) = super.report(report)
    /**
     * DurationReport is the only type from the time subpackage. Like the others it is passed
     * through untouched, so any timing it carries must already be set by the caller.
     */
    override fun report(report: DurationReport) = super.report(report)
    /**
     * submitPending takes no report and forwards to BaseTracker's default, so whatever that
     * default does with held-back reports is unchanged here. An implementation that overrides
     * report overloads to hold its own reports would also have to override this method to send
     * them.
     */
    override fun submitPending() = super.submitPending()
}
