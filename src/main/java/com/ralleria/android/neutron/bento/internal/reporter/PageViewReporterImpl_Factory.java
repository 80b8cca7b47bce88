/*
 * Supplies PageViewReporterImpl instances to Dagger. The providers given to create() or the
 * constructor are stored, and each get() pulls a PageTrackingNotifier, an AbTestNotificationSender
 * and a Tracker from them and passes them through newInstance() to the reporter's constructor.
 * Nothing is cached here, so whether two reporters share collaborators depends on the scopes of
 * the bound providers.
 */
package com.ralleria.android.neutron.bento.internal.reporter;

import com.ralleria.android.neutron.modulesapi.abtesting.AbTestNotificationSender;
import com.quadafen.playplex.reporting.PageTrackingNotifier;
import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageViewReporterImpl_Factory implements Factory<PageViewReporterImpl> {
  private final Provider<PageTrackingNotifier> pageTrackingNotifierProvider;

  private final Provider<AbTestNotificationSender> abTestNotificationSenderProvider;

  private final Provider<Tracker> trackerProvider;

  public PageViewReporterImpl_Factory(Provider<PageTrackingNotifier> pageTrackingNotifierProvider,
      Provider<AbTestNotificationSender> abTestNotificationSenderProvider,
      Provider<Tracker> trackerProvider) {
    this.pageTrackingNotifierProvider = pageTrackingNotifierProvider;
    this.abTestNotificationSenderProvider = abTestNotificationSenderProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PageViewReporterImpl get() {
    // The providers are read left to right in the constructor's parameter order, and every call
    // yields a new reporter.
    return newInstance(pageTrackingNotifierProvider.get(), abTestNotificationSenderProvider.get(), trackerProvider.get());
  }

  public static PageViewReporterImpl_Factory create(
      Provider<PageTrackingNotifier> pageTrackingNotifierProvider,
      Provider<AbTestNotificationSender> abTestNotificationSenderProvider,
      Provider<Tracker> trackerProvider) {
    return new PageViewReporterImpl_Factory(pageTrackingNotifierProvider, abTestNotificationSenderProvider, trackerProvider);
  }

  /**
   * Lets code that already holds the three collaborators build a reporter without any providers;
   * get() also routes through here so construction lives in one place.
   */
  public static PageViewReporterImpl newInstance(PageTrackingNotifier pageTrackingNotifier,
      AbTestNotificationSender abTestNotificationSender, Tracker tracker) {
    return new PageViewReporterImpl(pageTrackingNotifier, abTestNotificationSender, tracker);
  }
}
