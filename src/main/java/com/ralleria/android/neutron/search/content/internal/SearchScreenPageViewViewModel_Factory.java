/*
 * Builds SearchScreenPageViewViewModel objects for dependency injection from six providers held
 * since construction. Wiring code calls create once to store the providers, then get each time a
 * view model is needed. Get reads every provider afresh and hands the values to newInstance, which
 * calls the view model constructor in a fixed argument order. No state is shared between view
 * models beyond what the providers themselves return.
 */
package com.ralleria.android.neutron.search.content.internal;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.ralleria.android.neutron.modulesapi.search.SearchReportMapper;
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState;
import com.ralleria.android.neutron.search.content.internal.reporting.SearchReporter;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchScreenPageViewViewModel_Factory implements Factory<SearchScreenPageViewViewModel> {
  /**
   * Providers are stored unread, and their get is deferred until this factory's get, so each view
   * model draws its dependencies only when it is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  private final Provider<SearchSharedState.Publisher> searchSharedStatePublisherProvider;

  private final Provider<SearchReportMapper> searchReportMapperProvider;

  private final Provider<SearchReporter> searchReporterProvider;

  public SearchScreenPageViewViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider,
      Provider<SearchSharedState.Publisher> searchSharedStatePublisherProvider,
      Provider<SearchReportMapper> searchReportMapperProvider,
      Provider<SearchReporter> searchReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.onStartStopDestroyLifecycleDetectorProvider = onStartStopDestroyLifecycleDetectorProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
    this.searchSharedStatePublisherProvider = searchSharedStatePublisherProvider;
    this.searchReportMapperProvider = searchReportMapperProvider;
    this.searchReporterProvider = searchReporterProvider;
  }

  /**
   * Calls all six providers in declaration order on every call. Whether the returned objects are
   * new or shared depends on each provider's binding, not on this factory.
   */
  @Override
  public SearchScreenPageViewViewModel get() {
    return newInstance(applicationProvider.get(), onStartStopDestroyLifecycleDetectorProvider.get(), pageViewReporterProvider.get(), searchSharedStatePublisherProvider.get(), searchReportMapperProvider.get(), searchReporterProvider.get());
  }

  /**
   * Same as calling the constructor, offered as a static entry point for wiring code.
   */
  public static SearchScreenPageViewViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider,
      Provider<SearchSharedState.Publisher> searchSharedStatePublisherProvider,
      Provider<SearchReportMapper> searchReportMapperProvider,
      Provider<SearchReporter> searchReporterProvider) {
    return new SearchScreenPageViewViewModel_Factory(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider, searchSharedStatePublisherProvider, searchReportMapperProvider, searchReporterProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the view model directly without
   * providers. Arguments must follow the constructor's parameter order.
   */
  public static SearchScreenPageViewViewModel newInstance(Application application,
      OnStartStopDestroyLifecycleDetector onStartStopDestroyLifecycleDetector,
      PageViewReporter pageViewReporter, SearchSharedState.Publisher searchSharedStatePublisher,
      SearchReportMapper searchReportMapper, SearchReporter searchReporter) {
    return new SearchScreenPageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter, searchSharedStatePublisher, searchReportMapper, searchReporter);
  }
}
