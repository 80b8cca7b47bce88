/*
 * Routes incoming analytics reports to the Bento controller. Almost every report type has its own
 * overload of report, and that overload names one of seven builders to convert the report before
 * it is handed to the controller. The overload is chosen at compile time from the declared type of
 * the argument, so a report passed as a supertype will not reach these overloads. Two overloads
 * differ from this pattern: the subscription-success overload checks the roadblock type before
 * sending, and player back-press skips the builders and calls a dedicated controller method. No
 * overload here depends on an earlier call, so reports may arrive in any order.
 */
package com.ralleria.android.neutron.bento.internal.tracker

import com.ralleria.android.neutron.bento.internal.reportbuilders.NeutronBentoAccountAndSubscriptionReportBuilder
import com.ralleria.android.neutron.bento.internal.reportbuilders.NeutronBentoAuthErrorsReportBuilder
import com.ralleria.android.neutron.bento.internal.reportbuilders.NeutronBentoAuthReportBuilder
import com.ralleria.android.neutron.bento.internal.reportbuilders.NeutronBentoReportBuilder
import com.ralleria.android.neutron.bento.internal.reportbuilders.NeutronBentoSearchReportBuilder
import com.ralleria.android.neutron.bento.internal.reportbuilders.NogginBentoReportBuilder
import com.ralleria.android.neutron.bento.internal.reportbuilders.PavBentoReportBuilder
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.bento.tracker.NeutronBentoTracker
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockType
import com.quadafen.playplex.reporting.bento.BentoController
import com.quadafen.playplex.reporting.reports.AbTestNotificationReport
import com.quadafen.playplex.reporting.reports.AccountCreationSuccessReport
import com.quadafen.playplex.reporting.reports.AdjustReport
import com.quadafen.playplex.reporting.reports.AlertReport
import com.quadafen.playplex.reporting.reports.AuthCheckError
import com.quadafen.playplex.reporting.reports.AuthRoadBlockGetStartedClickReport
import com.quadafen.playplex.reporting.reports.AuthSubscriptionLinkClickReport
import com.quadafen.playplex.reporting.reports.BrandClickReport
import com.quadafen.playplex.reporting.reports.ChromecastConnectionReport
import com.quadafen.playplex.reporting.reports.CountryCheckCallReport
import com.quadafen.playplex.reporting.reports.D2CFlowErrorReport
import com.quadafen.playplex.reporting.reports.DeeplinkReport
import com.quadafen.playplex.reporting.reports.HomeItemSelectReport
import com.quadafen.playplex.reporting.reports.LogoutError
import com.quadafen.playplex.reporting.reports.LogoutReport
import com.quadafen.playplex.reporting.reports.MediaTokenFetchErrorReport
import com.quadafen.playplex.reporting.reports.ModuleImpressionReport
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
import com.quadafen.playplex.reporting.reports.SearchReport
import com.quadafen.playplex.reporting.reports.SearchScreenEnteredReport
import com.quadafen.playplex.reporting.reports.SeeAllClickReport
import com.quadafen.playplex.reporting.reports.SimpleDetailsTabClickedReport
import com.quadafen.playplex.reporting.reports.SimpleSeasonSelectedReport
import com.quadafen.playplex.reporting.reports.SubscriptionCreationSuccessReport
import com.quadafen.playplex.reporting.reports.SubscriptionRestorationSuccessReport
import com.quadafen.playplex.reporting.reports.SubscriptionSuccessReport
import com.quadafen.playplex.reporting.reports.UserAuthCheckReport
import com.quadafen.playplex.reporting.reports.ViewAllMvpdsClickedReport
import com.quadafen.playplex.reporting.reports.WebReport
import com.quadafen.playplex.reporting.reports.action.AccountSignOutButtonClickedReport
import com.quadafen.playplex.reporting.reports.action.AccountSignOutSuccessReport
import com.quadafen.playplex.reporting.reports.action.DeviceConcurrencyRemoveReport
import com.quadafen.playplex.reporting.reports.action.OnProfileSelectedReport
import com.quadafen.playplex.reporting.reports.action.PrivacyButtonClickedReport
import com.quadafen.playplex.reporting.reports.action.PromotedOverlayExitReport
import com.quadafen.playplex.reporting.reports.action.UserDetailsReport
import com.quadafen.playplex.reporting.reports.download.VideoGameStartDownloadReport
import com.quadafen.playplex.reporting.reports.page.AccountCreationEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountCreationSuccessEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountDetailsEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountResetPassEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountResetPassSuccessEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountSignInEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountSignInSuccessReport
import com.quadafen.playplex.reporting.reports.page.AgeGateReport
import com.quadafen.playplex.reporting.reports.page.AuthRoadBlockEnteredReport
import com.quadafen.playplex.reporting.reports.page.AuthScreenEnteredReport
import com.quadafen.playplex.reporting.reports.page.BrandPageReport
import com.quadafen.playplex.reporting.reports.page.ContainerDetailPageEntryReport
import com.quadafen.playplex.reporting.reports.page.DeviceConcurrencyEnteredReport
import com.quadafen.playplex.reporting.reports.page.GamePageEntryReport
import com.quadafen.playplex.reporting.reports.page.PavPageEntryReport
import com.quadafen.playplex.reporting.reports.page.PrivacyPolicyReport
import com.quadafen.playplex.reporting.reports.page.ProfileSelectorReport
import com.quadafen.playplex.reporting.reports.page.PromotedOverlayEntryReport
import com.quadafen.playplex.reporting.reports.page.SeeAllEnteredReport
import com.quadafen.playplex.reporting.reports.page.SettingsPageEntryReport
import com.quadafen.playplex.reporting.reports.page.SimpleDetailsPageSelectedReport
import com.quadafen.playplex.reporting.reports.page.SimpleHomeViewEnteredReport
import com.quadafen.playplex.reporting.reports.page.SplashScreenEnteredReport
import com.quadafen.playplex.reporting.reports.page.SubscriptionEnteredReport
import com.quadafen.playplex.reporting.reports.page.SubscriptionSuccessEnteredReport
import com.quadafen.playplex.reporting.reports.page.TermsAndConditionsReport
import com.quadafen.playplex.reporting.reports.page.VideoPageEntryReport
import com.quadafen.playplex.reporting.reports.page.WelcomeScreenEnteredReport
import com.quadafen.playplex.reporting.reports.page.WinbackEnteredReport
import com.quadafen.playplex.reporting.reports.page.WinbackPurchaseFailedReport
import com.quadafen.playplex.reporting.reports.page.WinbackPurchaseSuccesfulReport
import com.quadafen.playplex.reporting.reports.page.WinbackSkipForNowSelectedReport
import com.quadafen.playplex.reporting.reports.page.WinbackSubscribeSelectedReport

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Only the injected references are held, all as read-only vals, so the single shared instance
 * behaves the same whichever caller reaches it first. The constructor is internal, so code outside
 * this module gets the instance through injection against NeutronBentoTracker rather than by
 * calling it. Choosing a builder is the only work done here; what each report becomes is decided
 * inside the builders.
 */
@Singleton
class NeutronBentoTrackerImpl @Inject internal constructor(
    private val bentoReportBuilder: NeutronBentoReportBuilder,
    private val bentoAuthReportBuilder: NeutronBentoAuthReportBuilder,
    private val bentoAuthErrorsReportBuilder: NeutronBentoAuthErrorsReportBuilder,
    private val bentoAccountAndSubscriptionReportBuilder: NeutronBentoAccountAndSubscriptionReportBuilder,
    private val bentoSearchReportBuilder: NeutronBentoSearchReportBuilder,
    private val bentoNogginReportBuilder: NogginBentoReportBuilder,
    private val pavBentoReportBuilder: PavBentoReportBuilder,
    private val bentoController: BentoController,
    private val authRoadblockConfig: AuthRoadblockConfig
) : NeutronBentoTracker {

    /**
     * The general builder handles a broad mix of reports: home, deeplink, country check, details,
     * settings, video page, web, A/B test, brand, module impression, Chromecast, see-all, splash,
     * winback, profile, device concurrency, alert and player controls. To move one of these to a
     * specialised builder, change only its own overload.
     */
    override fun report(report: SimpleHomeViewEnteredReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * As an expression body, this override's inferred return type is the return type of the
     * controller's report call, and it must stay compatible with the interface declaration.
     */
    override fun report(report: DeeplinkReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * MVPD flow events that are not failures, such as start, pick, completion and the MvpdReport
     * itself, go to the auth builder. Failures of the same flows go to the auth-errors builder
     * further down.
     */
    override fun report(report: MvpdAuthStartReport) =
        bentoController.report(bentoAuthReportBuilder.buildReport(report))

    override fun report(report: MvpdPickReport) =
        bentoController.report(bentoAuthReportBuilder.buildReport(report))

    /**
     * A block body is needed here for the early return. When authRoadblockConfig.roadblockType is
     * WEB, the report is dropped before either the builder or the controller is touched. For any
     * other roadblock type, it goes through the auth builder as usual. The config is read on every
     * call rather than captured at construction, so the outcome follows its value at call time.
     * For example, a WEB roadblock produces zero controller calls, and any other roadblock type
     * produces one.
     */
    override fun report(report: SubscriptionSuccessReport) {
        if (authRoadblockConfig.roadblockType == RoadblockType.WEB) return
        bentoController.report(bentoAuthReportBuilder.buildReport(report))
    }

    /**
     * The terms and privacy page reports use the auth builder, not the general one.
     */
    override fun report(report: TermsAndConditionsReport) =
        bentoController.report(bentoAuthReportBuilder.buildReport(report))

    override fun report(report: PrivacyPolicyReport) =
        bentoController.report(bentoAuthReportBuilder.buildReport(report))

    override fun report(report: MvpdReport) =
        bentoController.report(bentoAuthReportBuilder.buildReport(report))

    /**
     * The list-fetch and login failures share the errors builder, so their output shape is kept
     * apart from the successful MVPD events above.
     */
    override fun report(report: MvpdListFetchErrorReport) =
        bentoController.report(bentoAuthErrorsReportBuilder.buildReport(report))

    override fun report(report: MvpdLoginErrorReport) =
        bentoController.report(bentoAuthErrorsReportBuilder.buildReport(report))

    /**
     * Subscription restore goes through the auth builder, while
     * SubscriptionRestorationSuccessReport below uses the account-and-subscription builder.
     */
    override fun report(report: RestoreSubscriptionReport) =
        bentoController.report(bentoAuthReportBuilder.buildReport(report))

    override fun report(report: AuthScreenEnteredReport) =
        bentoController.report(bentoAuthReportBuilder.buildReport(report))

    /**
     * The auth-check result uses the auth builder, while its failure counterpart, AuthCheckError,
     * uses the errors builder.
     */
    override fun report(report: UserAuthCheckReport) =
        bentoController.report(bentoAuthReportBuilder.buildReport(report))

    override fun report(report: CountryCheckCallReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: HomeItemSelectReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: MvpdAuthCompleteReport) =
        bentoController.report(bentoAuthReportBuilder.buildReport(report))

    /**
     * The incoming report is not passed on. The builder's no-argument method produces the output
     * by itself, so no field set on ViewAllMvpdsClickedReport affects what the controller
     * receives.
     */
    override fun report(report: ViewAllMvpdsClickedReport) =
        bentoController.report(bentoAuthReportBuilder.buildViewAllMvpdsClickedReport())

    /**
     * As with the view-all click, the MvpdSearchReport argument is ignored and a fixed build
     * method is used. The search builder that handles SearchReport plays no part here.
     */
    override fun report(report: MvpdSearchReport) =
        bentoController.report(bentoAuthReportBuilder.buildViewAllMvpdsSearchReport())

    override fun report(report: AuthCheckError) =
        bentoController.report(bentoAuthErrorsReportBuilder.buildReport(report))

    override fun report(report: SimpleDetailsPageSelectedReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: SimpleDetailsTabClickedReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: QuickAccessButtonClickReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: SimpleSeasonSelectedReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * Logout success uses the auth builder, and the LogoutError overload next to it uses the
     * errors builder.
     */
    override fun report(report: LogoutReport) =
        bentoController.report(bentoAuthReportBuilder.buildReport(report))

    override fun report(report: LogoutError) =
        bentoController.report(bentoAuthErrorsReportBuilder.buildReport(report))

    /**
     * Media token and D2C flow failures are grouped with the auth errors, even though they are not
     * MVPD-specific.
     */
    override fun report(report: MediaTokenFetchErrorReport) =
        bentoController.report(bentoAuthErrorsReportBuilder.buildReport(report))

    override fun report(report: D2CFlowErrorReport) =
        bentoController.report(bentoAuthErrorsReportBuilder.buildReport(report))

    /**
     * The roadblock click and entry reports go straight through the auth builder with no
     * roadblock-type check, unlike SubscriptionSuccessReport.
     */
    override fun report(report: AuthRoadBlockGetStartedClickReport) =
        bentoController.report(bentoAuthReportBuilder.buildReport(report))

    override fun report(report: AuthSubscriptionLinkClickReport) =
        bentoController.report(bentoAuthReportBuilder.buildReport(report))

    override fun report(report: AuthRoadBlockEnteredReport) =
        bentoController.report(bentoAuthReportBuilder.buildReport(report))

    /**
     * Page-entry reports are split between builders: settings and video pages use the general
     * builder, while game and container detail pages use the Noggin builder. Check the target
     * builder when adding a new page-entry overload.
     */
    override fun report(report: SettingsPageEntryReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * Game page entry is one of the few reports sent through the Noggin builder.
     */
    override fun report(report: GamePageEntryReport) =
        bentoController.report(bentoNogginReportBuilder.buildReport(report))

    override fun report(report: VideoPageEntryReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * Container detail entry also uses the Noggin builder, even though the video page entry just
     * above uses the general one.
     */
    override fun report(report: ContainerDetailPageEntryReport) =
        bentoController.report(bentoNogginReportBuilder.buildReport(report))

    override fun report(report: WebReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: AbTestNotificationReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: AdjustReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * The search builder is used by exactly two overloads, this one and SearchReport.
     */
    override fun report(report: SearchScreenEnteredReport) =
        bentoController.report(bentoSearchReportBuilder.buildReport(report))

    override fun report(report: SearchReport) =
        bentoController.report(bentoSearchReportBuilder.buildReport(report))

    override fun report(report: BrandClickReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: ModuleImpressionReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: BrandPageReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: ChromecastConnectionReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * The age gate page report uses the Noggin builder rather than the general or auth builders.
     */
    override fun report(report: AgeGateReport) =
        bentoController.report(bentoNogginReportBuilder.buildReport(report))

    /**
     * The account-and-subscription builder handles fifteen overloads, from account creation
     * through WelcomeScreenEnteredReport. These overloads use descriptive parameter names, but
     * they route the same way as the rest.
     */
    override fun report(accountCreationEnteredReport: AccountCreationEnteredReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(accountCreationEnteredReport))

    override fun report(accountCreationSuccessEnteredReport: AccountCreationSuccessEnteredReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(accountCreationSuccessEnteredReport))

    override fun report(accountCreationSuccessReport: AccountCreationSuccessReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(accountCreationSuccessReport))

    override fun report(accountDetailsEnteredReport: AccountDetailsEnteredReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(accountDetailsEnteredReport))

    override fun report(accountResetPassEnteredReport: AccountResetPassEnteredReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(accountResetPassEnteredReport))

    override fun report(accountResetPassSuccessEnteredReport: AccountResetPassSuccessEnteredReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(accountResetPassSuccessEnteredReport))

    override fun report(accountSignInEnteredReport: AccountSignInEnteredReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(accountSignInEnteredReport))

    override fun report(accountSignInSuccessReport: AccountSignInSuccessReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(accountSignInSuccessReport))

    override fun report(accountSignOutSuccessReport: AccountSignOutSuccessReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(accountSignOutSuccessReport))

    override fun report(signOutButtonClickedReport: AccountSignOutButtonClickedReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(signOutButtonClickedReport))

    /**
     * Subscription creation success is sent without the WEB roadblock check that suppresses
     * SubscriptionSuccessReport, so that check does not cover every subscription-success report.
     */
    override fun report(subscriptionCreationSuccessReport: SubscriptionCreationSuccessReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(subscriptionCreationSuccessReport))

    override fun report(subscriptionEnteredReport: SubscriptionEnteredReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(subscriptionEnteredReport))

    override fun report(subscriptionRestorationSuccessReport: SubscriptionRestorationSuccessReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(subscriptionRestorationSuccessReport))

    /**
     * Reaching the subscription-success screen is also sent unconditionally, whatever the
     * roadblock type.
     */
    override fun report(subscriptionSuccessEnteredReport: SubscriptionSuccessEnteredReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(subscriptionSuccessEnteredReport))

    override fun report(welcomeScreenEnteredReport: WelcomeScreenEnteredReport) =
        bentoController.report(bentoAccountAndSubscriptionReportBuilder.buildReport(welcomeScreenEnteredReport))

    /**
     * See-all clicks and see-all screen entry both use the general builder.
     */
    override fun report(report: SeeAllClickReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: SeeAllEnteredReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * The PAV builder handles start, pause/resume, chapter start, complete, page entry and
     * heartbeat. It also handles the video game download report below.
     */
    override fun report(report: PavStartReport) =
        bentoController.report(pavBentoReportBuilder.buildReport(report))

    override fun report(report: PavPauseResumeReport) =
        bentoController.report(pavBentoReportBuilder.buildReport(report))

    override fun report(report: PavChapterStartReport) =
        bentoController.report(pavBentoReportBuilder.buildReport(report))

    override fun report(report: PavCompleteReport) =
        bentoController.report(pavBentoReportBuilder.buildReport(report))

    override fun report(report: PavPageEntryReport) =
        bentoController.report(pavBentoReportBuilder.buildReport(report))

    /**
     * The heartbeat is built and sent on every call, with no throttling or de-duplication at this
     * level.
     */
    override fun report(report: PavHeartbeatReport) =
        bentoController.report(pavBentoReportBuilder.buildReport(report))

    /**
     * This is the only overload that bypasses every builder. Only contentId is read from the
     * report and passed to reportManualVideoClose, so any other field on PlayerOnBackPressedReport
     * has no effect.
     */
    override fun report(report: PlayerOnBackPressedReport) =
        bentoController.reportManualVideoClose(report.contentId)

    /**
     * The download report comes from a separate download package, yet it shares the PAV builder
     * with playback events.
     */
    override fun report(report: VideoGameStartDownloadReport) =
        bentoController.report(pavBentoReportBuilder.buildReport(report))

    /**
     * Promoted overlay entry and exit both use the Noggin builder, even though their report
     * classes come from different packages (page and action).
     */
    override fun report(report: PromotedOverlayEntryReport) =
        bentoController.report(bentoNogginReportBuilder.buildReport(report))

    override fun report(report: PromotedOverlayExitReport) =
        bentoController.report(bentoNogginReportBuilder.buildReport(report))

    override fun report(report: SplashScreenEnteredReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * All five winback reports, including purchase success and failure, use the general builder.
     * Neither the account-and-subscription builder nor the errors builder is involved.
     */
    override fun report(report: WinbackEnteredReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: WinbackSubscribeSelectedReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: WinbackSkipForNowSelectedReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: WinbackPurchaseSuccesfulReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: WinbackPurchaseFailedReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * The profile selector page and the profile selection action share the general builder.
     */
    override fun report(report: ProfileSelectorReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: OnProfileSelectedReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * User details and privacy-button reports also go through the general builder, not the
     * account-and-subscription builder.
     */
    override fun report(report: UserDetailsReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: PrivacyButtonClickedReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * Device concurrency entry and removal both use the general builder.
     */
    override fun report(report: DeviceConcurrencyEnteredReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: DeviceConcurrencyRemoveReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * Alerts use the general builder, so they are kept separate from the auth-errors path.
     */
    override fun report(report: AlertReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * Fast-forward, rewind and continue-watching clicks use the general builder, while back-press
     * in the player goes to reportManualVideoClose instead.
     */
    override fun report(report: PlayerFastForwardClickedReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    override fun report(report: PlayerRewindClickedReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))

    /**
     * This is the final player-control overload, and it routes through the general builder like
     * the two before it.
     */
    override fun report(report: PlayerContinueWatchingClickedReport) =
        bentoController.report(bentoReportBuilder.buildReport(report))
}
