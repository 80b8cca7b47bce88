/*
 * Fills the injectable fields of an already constructed PavEventsProcessingService from four
 * providers. injectMembers reads the parser, reporter and lifecycle events provider right away and
 * writes each into the instance's field. The download handler is wrapped so that it is resolved
 * only when the service first asks for it. The static inject methods let other code set one field
 * with a value it already holds, skipping the providers.
 */
package com.ralleria.android.neutron.pav.internal.ipc;

import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider;
import com.ralleria.android.neutron.pav.internal.download.PavDownloadHandler;
import com.ralleria.android.neutron.pav.internal.ipc.event.PavEventParser;
import com.ralleria.android.neutron.pav.internal.reporting.PavReporter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PavEventsProcessingService_MembersInjector implements MembersInjector<PavEventsProcessingService> {
  private final Provider<PavEventParser> parserProvider;

  private final Provider<PavReporter> reporterProvider;

  private final Provider<PavDownloadHandler> downloadHandlerProvider;

  private final Provider<ComponentLifecycleEventsProvider> lifecycleEventProvider;

  public PavEventsProcessingService_MembersInjector(Provider<PavEventParser> parserProvider,
      Provider<PavReporter> reporterProvider,
      Provider<PavDownloadHandler> downloadHandlerProvider,
      Provider<ComponentLifecycleEventsProvider> lifecycleEventProvider) {
    this.parserProvider = parserProvider;
    this.reporterProvider = reporterProvider;
    this.downloadHandlerProvider = downloadHandlerProvider;
    this.lifecycleEventProvider = lifecycleEventProvider;
  }

  public static MembersInjector<PavEventsProcessingService> create(
      Provider<PavEventParser> parserProvider, Provider<PavReporter> reporterProvider,
      Provider<PavDownloadHandler> downloadHandlerProvider,
      Provider<ComponentLifecycleEventsProvider> lifecycleEventProvider) {
    return new PavEventsProcessingService_MembersInjector(parserProvider, reporterProvider, downloadHandlerProvider, lifecycleEventProvider);
  }

  @Override
  public void injectMembers(PavEventsProcessingService instance) {
    // Each provider is read at injection time, in this order; if one throws, the fields set before
    // it stay set and the later ones stay untouched.
    injectParser(instance, parserProvider.get());
    injectReporter(instance, reporterProvider.get());
    // DoubleCheck.lazy does not call downloadHandlerProvider until the service first calls get on
    // the Lazy, and then returns that same handler on every later get. Each injectMembers call
    // makes a new wrapper, so two injected services do not share a cached handler through it.
    injectDownloadHandler(instance, DoubleCheck.lazy(downloadHandlerProvider));
    injectLifecycleEventProvider(instance, lifecycleEventProvider.get());
  }

  public static void injectParser(PavEventsProcessingService instance, PavEventParser parser) {
    instance.parser = parser;
  }

  public static void injectReporter(PavEventsProcessingService instance, PavReporter reporter) {
    instance.reporter = reporter;
  }

  public static void injectDownloadHandler(PavEventsProcessingService instance, Lazy<PavDownloadHandler> downloadHandler) {
    instance.downloadHandler = downloadHandler;
  }

  public static void injectLifecycleEventProvider(PavEventsProcessingService instance,
      ComponentLifecycleEventsProvider lifecycleEventProvider) {
    instance.lifecycleEventProvider = lifecycleEventProvider;
  }
}
