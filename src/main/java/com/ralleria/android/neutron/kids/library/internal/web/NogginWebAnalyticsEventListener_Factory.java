/*
 * Builds NogginWebAnalyticsEventListener instances for Dagger from four providers: a reporting
 * Tracker, two ReportValueTrackingManager instances keyed by EntryLocation and PageInfo, and a
 * NavIdParamUpdater. The providers are stored at construction and are only queried when get is
 * called, so no dependency is created until a listener is requested.
 */
package com.ralleria.android.neutron.kids.library.internal.web;

import com.ralleria.android.neutron.modulesapi.bento.EntryLocation;
import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater;
import com.quadafen.playplex.reporting.ReportValueTrackingManager;
import com.quadafen.playplex.reporting.Tracker;
import com.quadafen.playplex.reporting.pageinfo.PageInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NogginWebAnalyticsEventListener_Factory implements Factory<NogginWebAnalyticsEventListener> {
  private final Provider<Tracker> trackerProvider;

  /**
   * The two tracking managers share one generic type and differ only in their type argument, so
   * each needs its own provider field. Passing them in swapped order would not compile because the
   * arguments differ.
   */
  private final Provider<ReportValueTrackingManager<EntryLocation>> entryLocationReportValueTrackingManagerProvider;

  private final Provider<ReportValueTrackingManager<PageInfo>> pageInfoReportValueTrackingManagerProvider;

  private final Provider<NavIdParamUpdater> navIdParamUpdaterProvider;

  public NogginWebAnalyticsEventListener_Factory(Provider<Tracker> trackerProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationReportValueTrackingManagerProvider,
      Provider<ReportValueTrackingManager<PageInfo>> pageInfoReportValueTrackingManagerProvider,
      Provider<NavIdParamUpdater> navIdParamUpdaterProvider) {
    this.trackerProvider = trackerProvider;
    this.entryLocationReportValueTrackingManagerProvider = entryLocationReportValueTrackingManagerProvider;
    this.pageInfoReportValueTrackingManagerProvider = pageInfoReportValueTrackingManagerProvider;
    this.navIdParamUpdaterProvider = navIdParamUpdaterProvider;
  }

  @Override
  public NogginWebAnalyticsEventListener get() {
    // Each call queries all four providers in parameter order and passes the results straight to
    // the constructor, so a new listener is returned every time and none is kept.
    return newInstance(trackerProvider.get(), entryLocationReportValueTrackingManagerProvider.get(), pageInfoReportValueTrackingManagerProvider.get(), navIdParamUpdaterProvider.get());
  }

  public static NogginWebAnalyticsEventListener_Factory create(Provider<Tracker> trackerProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationReportValueTrackingManagerProvider,
      Provider<ReportValueTrackingManager<PageInfo>> pageInfoReportValueTrackingManagerProvider,
      Provider<NavIdParamUpdater> navIdParamUpdaterProvider) {
    return new NogginWebAnalyticsEventListener_Factory(trackerProvider, entryLocationReportValueTrackingManagerProvider, pageInfoReportValueTrackingManagerProvider, navIdParamUpdaterProvider);
  }

  /**
   * Static entry that builds a listener from values already in hand, bypassing the providers.
   */
  public static NogginWebAnalyticsEventListener newInstance(Tracker tracker,
      ReportValueTrackingManager<EntryLocation> entryLocationReportValueTrackingManager,
      ReportValueTrackingManager<PageInfo> pageInfoReportValueTrackingManager,
      NavIdParamUpdater navIdParamUpdater) {
    return new NogginWebAnalyticsEventListener(tracker, entryLocationReportValueTrackingManager, pageInfoReportValueTrackingManager, navIdParamUpdater);
  }
}
