/*
 * Builds VideoPageViewViewModel objects for Dagger by holding seven providers and resolving them
 * on demand. Each get call asks every provider for a value in declaration order and passes the
 * results to newInstance, which calls the view model's constructor with them in the same order, so
 * every get produces a new view model. The static create and newInstance methods let callers build
 * the factory from providers, or the view model from already-resolved values.
 */
package com.ralleria.android.neutron.player;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.ralleria.android.neutron.modulesapi.related.video.RelatedSharedState;
import com.ralleria.android.neutron.modulesapi.search.SearchReportMapper;
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState;
import com.quadafen.playplex.reporting.ReportValueTrackingManager;
import com.quadafen.playplex.reporting.pageinfo.PageInfo;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Holds only the seven final providers and never caches the view model it builds.
 */
public final class VideoPageViewViewModel_Factory implements Factory<VideoPageViewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider;

  /**
   * Carries RelatedSharedState items and becomes the view model's videoObservable constructor
   * argument.
   */
  private final Provider<Observable<RelatedSharedState>> videoObservableProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  private final Provider<ReportValueTrackingManager<PageInfo>> reportValueTrackingManagerProvider;

  private final Provider<SearchSharedState.Publisher> searchSharedStatePublisherProvider;

  private final Provider<SearchReportMapper> searchReportMapperProvider;

  public VideoPageViewViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<Observable<RelatedSharedState>> videoObservableProvider,
      Provider<PageViewReporter> pageViewReporterProvider,
      Provider<ReportValueTrackingManager<PageInfo>> reportValueTrackingManagerProvider,
      Provider<SearchSharedState.Publisher> searchSharedStatePublisherProvider,
      Provider<SearchReportMapper> searchReportMapperProvider) {
    // Plain assignments with no null check; a null provider only fails when get calls it.
    this.applicationProvider = applicationProvider;
    this.onStartStopDestroyLifecycleDetectorProvider = onStartStopDestroyLifecycleDetectorProvider;
    this.videoObservableProvider = videoObservableProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
    this.reportValueTrackingManagerProvider = reportValueTrackingManagerProvider;
    this.searchSharedStatePublisherProvider = searchSharedStatePublisherProvider;
    this.searchReportMapperProvider = searchReportMapperProvider;
  }

  /**
   * All seven values are evaluated as arguments before newInstance runs, so if any provider
   * throws, the ones before it have already been called but no view model is built.
   */
  @Override
  public VideoPageViewViewModel get() {
    return newInstance(applicationProvider.get(), onStartStopDestroyLifecycleDetectorProvider.get(), videoObservableProvider.get(), pageViewReporterProvider.get(), reportValueTrackingManagerProvider.get(), searchSharedStatePublisherProvider.get(), searchReportMapperProvider.get());
  }

  /**
   * Returns the concrete factory type rather than the Factory interface, in the same parameter
   * order as the constructor.
   */
  public static VideoPageViewViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<Observable<RelatedSharedState>> videoObservableProvider,
      Provider<PageViewReporter> pageViewReporterProvider,
      Provider<ReportValueTrackingManager<PageInfo>> reportValueTrackingManagerProvider,
      Provider<SearchSharedState.Publisher> searchSharedStatePublisherProvider,
      Provider<SearchReportMapper> searchReportMapperProvider) {
    return new VideoPageViewViewModel_Factory(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, videoObservableProvider, pageViewReporterProvider, reportValueTrackingManagerProvider, searchSharedStatePublisherProvider, searchReportMapperProvider);
  }

  /**
   * Builds the view model directly from resolved values and skips the providers. Because get
   * delegates here, the view model is constructed in only one place in this factory, so a change
   * to its constructor needs this call and this parameter list updated together.
   */
  public static VideoPageViewViewModel newInstance(Application application,
      OnStartStopDestroyLifecycleDetector onStartStopDestroyLifecycleDetector,
      Observable<RelatedSharedState> videoObservable, PageViewReporter pageViewReporter,
      ReportValueTrackingManager<PageInfo> reportValueTrackingManager,
      SearchSharedState.Publisher searchSharedStatePublisher,
      SearchReportMapper searchReportMapper) {
    return new VideoPageViewViewModel(application, onStartStopDestroyLifecycleDetector, videoObservable, pageViewReporter, reportValueTrackingManager, searchSharedStatePublisher, searchReportMapper);
  }
}
