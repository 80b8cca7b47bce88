/*
 * Builds an AbTestNotificationSenderImpl for Dagger by calling AbTestingProviderModule's provide
 * method with six dependencies taken from providers. The constructor and create() only store the
 * module and the providers, and nothing is resolved until get() runs. get() then fetches a value
 * from every provider except the app configuration one, which it hands over as a Lazy. The static
 * provideAbTestNotificationSenderImpl holds the module call and the null check, so it can also be
 * used without a factory instance.
 */
package com.ralleria.android.neutron.abtesting.integrationapi;

import android.content.Context;

import androidx.work.WorkManager;

import com.ralleria.android.neutron.abtesting.internal.AbTestNotificationSenderImpl;
import com.ralleria.android.neutron.abtesting.internal.proxy.ZonedDateTimeProxy;
import com.ralleria.android.neutron.modulesapi.domain.ActiveAbTestFacade;
import com.quadafen.playplex.domain.model.AppConfiguration;
import com.quadafen.playplex.reporting.Tracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbTestingProviderModule_ProvideAbTestNotificationSenderImplFactory implements Factory<AbTestNotificationSenderImpl> {
  /**
   * The same module object is used on every get(), so any state it holds is shared by all senders
   * built here.
   */
  private final AbTestingProviderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ActiveAbTestFacade> activeAbTestFacadeProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<ZonedDateTimeProxy> zonedDateTimeProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public AbTestingProviderModule_ProvideAbTestNotificationSenderImplFactory(
      AbTestingProviderModule module, Provider<Context> contextProvider,
      Provider<ActiveAbTestFacade> activeAbTestFacadeProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ZonedDateTimeProxy> zonedDateTimeProvider,
      Provider<WorkManager> workManagerProvider, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activeAbTestFacadeProvider = activeAbTestFacadeProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.zonedDateTimeProvider = zonedDateTimeProvider;
    this.workManagerProvider = workManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AbTestNotificationSenderImpl get() {
    // Five providers are resolved at once here. The AppConfiguration provider is wrapped by
    // DoubleCheck.lazy, so the configuration is fetched only when the sender first reads it, and
    // that same value is reused on later reads of this Lazy.
    return provideAbTestNotificationSenderImpl(module, contextProvider.get(), activeAbTestFacadeProvider.get(), DoubleCheck.lazy(appConfigurationProvider), zonedDateTimeProvider.get(), workManagerProvider.get(), trackerProvider.get());
  }

  public static AbTestingProviderModule_ProvideAbTestNotificationSenderImplFactory create(
      AbTestingProviderModule module, Provider<Context> contextProvider,
      Provider<ActiveAbTestFacade> activeAbTestFacadeProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ZonedDateTimeProxy> zonedDateTimeProvider,
      Provider<WorkManager> workManagerProvider, Provider<Tracker> trackerProvider) {
    return new AbTestingProviderModule_ProvideAbTestNotificationSenderImplFactory(module, contextProvider, activeAbTestFacadeProvider, appConfigurationProvider, zonedDateTimeProvider, workManagerProvider, trackerProvider);
  }

  public static AbTestNotificationSenderImpl provideAbTestNotificationSenderImpl(
      AbTestingProviderModule module, Context context, ActiveAbTestFacade activeAbTestFacade,
      Lazy<AppConfiguration> appConfiguration, ZonedDateTimeProxy zonedDateTime,
      WorkManager workManager, Tracker tracker) {
    // Preconditions.checkNotNull turns a null result from the module into a NullPointerException
    // with this message, so get() never returns null.
    return Preconditions.checkNotNull(module.provideAbTestNotificationSenderImpl(context, activeAbTestFacade, appConfiguration, zonedDateTime, workManager, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
