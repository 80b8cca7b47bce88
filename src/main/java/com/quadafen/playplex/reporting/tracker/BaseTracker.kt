/*
 * Defines the contract every reporting tracker implements: it joins four other tracker interfaces
 * and adds one `report` overload for each report type. Every overload here has an empty default
 * body. An implementation therefore overrides only the report types it wants to forward, and calls
 * for the other types do nothing. Kotlin picks the overload from the compile-time type of the
 * argument, so routing a report to its handler needs no runtime type check or `when` branch.
 * `submitPending` also defaults to a no-op, and the interface imposes no order between it and the
 * `report` calls.
 */
package com.quadafen.playplex.reporting.tracker

import com.quadafen.playplex.reporting.reports.AbTestNotificationReport
import com.quadafen.playplex.reporting.reports.AdjustReport
import com.quadafen.playplex.reporting.reports.AlertReport
import com.quadafen.playplex.reporting.reports.AppOpenedReport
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
import com.quadafen.playplex.reporting.reports.ModuleImpressionReport
import com.quadafen.playplex.reporting.reports.MvpdActivateReport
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
import com.quadafen.playplex.reporting.reports.SubscriptionSuccessReport
import com.quadafen.playplex.reporting.reports.UnsupportedCountryReport
import com.quadafen.playplex.reporting.reports.VideoAdCompletedReport
import com.quadafen.playplex.reporting.reports.VideoContinuesPlaybackReport
import com.quadafen.playplex.reporting.reports.VideoFinishedReport
import com.quadafen.playplex.reporting.reports.VideoLoadedReport
import com.quadafen.playplex.reporting.reports.ViewAllMvpdsClickedReport
import com.quadafen.playplex.reporting.reports.VoiceCommandReport
import com.quadafen.playplex.reporting.reports.WebReport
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
import com.quadafen.playplex.reporting.reports.page.AgeGateReport
import com.quadafen.playplex.reporting.reports.page.AllShowsTvPageEntryReport
import com.quadafen.playplex.reporting.reports.page.BrandPageReport
import com.quadafen.playplex.reporting.reports.page.ContainerDetailPageEntryReport
import com.quadafen.playplex.reporting.reports.page.ContainerEnteredReport
import com.quadafen.playplex.reporting.reports.page.ContentViewChangeReport
import com.quadafen.playplex.reporting.reports.page.DeviceConcurrencyEnteredReport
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
import com.quadafen.playplex.reporting.reports.page.TermsAndConditionsReport
import com.quadafen.playplex.reporting.reports.page.TveEnteredReport
import com.quadafen.playplex.reporting.reports.page.VideoPageEntryReport
import com.quadafen.playplex.reporting.reports.page.WinbackEnteredReport
import com.quadafen.playplex.reporting.reports.page.WinbackPurchaseFailedReport
import com.quadafen.playplex.reporting.reports.page.WinbackPurchaseSuccesfulReport
import com.quadafen.playplex.reporting.reports.page.WinbackSkipForNowSelectedReport
import com.quadafen.playplex.reporting.reports.page.WinbackSubscribeSelectedReport
import com.quadafen.playplex.reporting.reports.time.DurationReport

/**
 * A class can implement this interface without overriding anything declared here, because every
 * member below has a body. The `report` overloads declared in the four extended interfaces join
 * the same overload set. If two of those interfaces declare the same signature with default
 * bodies, the language requires the implementing class to override it explicitly.
 */
interface BaseTracker : AuthTracker, AccountAndSubscriptionTracker, TvAuthTracker, PlaybackTracker {

  /**
   * A call such as `report(AppOpenedReport(...))` binds to this overload at compile time. If the
   * implementation does not override it, the report is dropped silently: nothing is thrown, logged
   * or queued.
   */
  fun report(report: AppOpenedReport) {}
  fun report(report: AdjustReport) {}
  fun report(report: DeeplinkReport) {}

  /**
   * These interaction overloads are independent of one another. Overriding one has no effect on
   * its neighbours, so an implementation that wants, for example, both season reports must
   * override `SimpleSeasonSelectedReport` and `SeasonSelectedReport` separately.
   */
  fun report(report: SimpleDetailsTabClickedReport) {}
  fun report(report: SimpleSeasonSelectedReport) {}
  fun report(report: SeasonSelectedReport) {}
  fun report(report: ShareButtonClickedReport) {}
  fun report(report: HomeItemSelectReport) {}
  fun report(report: HomeViewSwipedReport) {}
  fun report(report: ModuleImpressionReport) {}
  fun report(report: UnsupportedCountryReport) {}
  fun report(report: AbTestNotificationReport) {}
  fun report(report: CountrySpecificReport) {}
  fun report(report: AlertReport) {}
  fun report(report: EpisodeSelectedReport) {}
  fun report(report: CountryCheckCallReport) {}
  fun report(report: ContactSupportReport) {}
  fun report(report: SeeAllClickReport) {}
  fun report(report: QuickAccessButtonClickReport) {}
  fun report(report: BrandClickReport) {}
  fun report(report: ClosedCaptionesReport) {}
  fun report(report: VoiceCommandReport) {}
  fun report(report: RestoreSubscriptionReport) {}
  fun report(report: ClipsEpisodeTabChangeReport) {}

  /**
   * The interface does not link the start, heartbeat, pause/resume, chapter and complete
   * overloads. Any session state, ordering check or timing between them has to live in the
   * implementation that overrides them. Here each call is handled in isolation and may arrive in
   * any order.
   */
  fun report(report: PavStartReport) {}
  fun report(report: PavHeartbeatReport) {}
  fun report(report: PavPauseResumeReport) {}
  fun report(report: PavCompleteReport) {}
  fun report(report: PavChapterStartReport) {}
  fun report(report: ChromecastConnectionReport) {}
  fun report(report: D2CFlowErrorReport) {}
  fun report(report: SubscriptionSuccessReport) {}
  fun report(report: BeganD2CFlowReport) {}
  fun report(report: BeganAccountCreationReport) {}
  fun report(report: FullscreenToggleReport) {}

  /**
   * Player control events get separate overloads rather than one parameterised method. Adding a
   * new control therefore means adding a new report type and a new default overload here; existing
   * implementations keep compiling because the default body covers them.
   */
  fun report(report: PlayerOnBackPressedReport) {}
  fun report(report: PlayerContinueWatchingClickedReport) {}
  fun report(report: PlayerFastForwardClickedReport) {}
  fun report(report: PlayerRewindClickedReport) {}
  fun report(report: DetailsOnBackPressedReport) {}

  /**
   * The parameter types in this block come from several packages, but that makes no difference to
   * dispatch. The compiler chooses only by the argument's static type, so two report classes with
   * the same simple name in different packages would need fully qualified imports to coexist here.
   */
  fun report(report: VideoContinuesPlaybackReport) {}
  fun report(report: MvpdReport) {}
  fun report(report: MvpdActivateReport) {}
  fun report(report: MvpdSearchReport) {}
  fun report(report: VideoAdCompletedReport) {}
  fun report(report: VideoFinishedReport) {}
  fun report(report: VideoLoadedReport) {}
  fun report(report: SearchReport) {}
  fun report(report: SearchSuccessReport) {}
  fun report(report: SearchFilterSelectedReport) {}
  fun report(report: SearchScreenEnteredReport) {}
  fun report(report: SearchScreenSelectedReport) {}
  fun report(report: SearchClickThroughReport) {}
  fun report(report: SearchDefaultClickThroughReport) {}
  fun report(report: OnProfileSelectedReport) {}
  fun report(report: ViewAllMvpdsClickedReport) {}
  fun report(report: PromotedOverlayExitReport) {}
  fun report(report: WebReport) {}
  fun report(report: UserDetailsReport) {}
  fun report(report: PrivacyButtonClickedReport) {}
  fun report(report: DeviceConcurrencyRemoveReport) {}
  /**
   * This parameter type comes from the `reports.base` package. If a report class is a subtype of
   * it and has no overload of its own, calls passing that report resolve here. Where a more
   * specific overload also applies, Kotlin chooses the most specific one, so an implementation
   * that overrides only this method will not receive those reports.
   */
  fun report(report: SeriesTitleContainingReport) {}
  fun report(report: VideoGameStartDownloadReport) {}
  //legal pages
  fun report(report: TvRatingsReport) {}
  /**
   * These legal-page overloads follow the same pattern as the rest. Each one is a separate no-op
   * until it is overridden, and none of them delegates to a shared legal-page handler.
   */
  fun report(report: RefundFaqReport) {}
  fun report(report: LegalUpdatesReport) {}
  fun report(report: CopyrightReport) {}
  fun report(report: ArbitrationReport) {}
  fun report(report: AdChoicesReport) {}
  //pages
  fun report(report: AgeGateReport) {}
  /**
   * Page-entry overloads carry no navigation state. Nothing here records which page was entered
   * last, so an implementation that needs the previous page must track it itself across these
   * calls.
   */
  fun report(report: GrownupsHomeEnteredReport) {}
  fun report(report: HomeViewEnteredReport) {}
  fun report(report: AllShowsTvPageEntryReport) {}
  fun report(report: DeviceConcurrencyEnteredReport) {}
  fun report(report: SplashScreenEnteredReport) {}
  fun report(report: ContainerEnteredReport) {}
  fun report(report: SimpleHomeViewEnteredReport) {}
  fun report(report: SimpleDetailsPageSelectedReport) {}
  fun report(report: SeriesDetailPageReport) {}
  fun report(report: PromotedOverlayEntryReport) {}
  fun report(report: TveEnteredReport) {}
  fun report(report: SeeAllEnteredReport) {}
  fun report(report: SettingsPageEntryReport) {}
  fun report(report: PavPageEntryReport) {}
  fun report(report: GamePageEntryReport) {}
  fun report(report: BrandPageReport) {}
  fun report(report: ContainerDetailPageEntryReport) {}
  fun report(report: VideoPageEntryReport) {}
  fun report(report: ProfileSelectorReport) {}
  fun report(report: PrivacyPolicyReport) {}

  /**
   * Keeping `TermsAndConditionsReport` outside the legal block changes nothing at runtime.
   * Position in the interface has no effect on overload resolution or on which override is called.
   */
  fun report(report: TermsAndConditionsReport) {}
  fun report(report: ContentViewChangeReport) {}

  //WINBACK
  fun report(report: WinbackEnteredReport) {}
  /**
   * The winback overloads do not enforce a sequence. As far as this interface is concerned, a
   * skip, subscribe, success or failure report may arrive without a preceding
   * `WinbackEnteredReport`, and it may arrive more than once.
   */
  fun report(report: WinbackSkipForNowSelectedReport) {}
  fun report(report: WinbackSubscribeSelectedReport) {}
  fun report(report: WinbackPurchaseSuccesfulReport) {}
  fun report(report: WinbackPurchaseFailedReport) {}

  /**
   * This overload is chosen by static type like every other. A caller holding a report typed only
   * as a supertype that has no matching overload gets a compile error; the call does not fall back
   * to this or any other method at runtime.
   */
  fun report(report: DurationReport) {}

  /**
   * This method takes no arguments and does nothing by default. No `report` overload here calls
   * it. When it runs, and whether its work has any effect, depends entirely on the callers and on
   * the implementations that override it.
   */
  fun submitPending() {}
}
