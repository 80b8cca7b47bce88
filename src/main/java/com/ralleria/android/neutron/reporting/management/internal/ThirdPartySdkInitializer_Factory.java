/*
 * Builds ThirdPartySdkInitializer objects from seven providers: the Application, crash reporting,
 * two customer-support objects, and the Adjust, Braze and Eden initializers. create stores the
 * providers. get resolves every one of them, and newInstance hands the results to the
 * ThirdPartySdkInitializer constructor in the same order. None of these is wrapped in a Lazy,
 * unlike the MarketingIdsUpdater in BentoInitializer_Factory. Each SDK initializer object is
 * therefore obtained as soon as a ThirdPartySdkInitializer is requested.
 */
package com.ralleria.android.neutron.reporting.management.internal;

import android.app.Application;

import com.ralleria.android.neutron.customerservice.integrationapi.CustomerSupport;
import com.ralleria.android.neutron.customerservice.integrationapi.CustomerSupportController;
import com.ralleria.android.neutron.modulesapi.adjust.AdjustInitializer;
import com.ralleria.android.neutron.modulesapi.braze.BrazeInitializer;
import com.ralleria.android.neutron.modulesapi.eden.EdenInitializer;
import com.ralleria.android.neutron.reporting.error.NewRelicCrashReporting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartySdkInitializer_Factory implements Factory<ThirdPartySdkInitializer> {
  /**
   * The Application is requested like any other dependency. The provider decides whether the same
   * instance comes back each time.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<NewRelicCrashReporting> newRelicCrashReportingProvider;

  private final Provider<CustomerSupportController> customerSupportControllerProvider;

  private final Provider<CustomerSupport> customerSupportProvider;

  private final Provider<AdjustInitializer> adjustInitializerProvider;

  private final Provider<BrazeInitializer> brazeInitializerProvider;

  private final Provider<EdenInitializer> edenInitializerProvider;

  /**
   * The parameter order mirrors the constructor of ThirdPartySdkInitializer. All seven types
   * differ, so passing providers in the wrong order fails to compile instead of silently swapping
   * dependencies.
   */
  public ThirdPartySdkInitializer_Factory(Provider<Application> applicationProvider,
      Provider<NewRelicCrashReporting> newRelicCrashReportingProvider,
      Provider<CustomerSupportController> customerSupportControllerProvider,
      Provider<CustomerSupport> customerSupportProvider,
      Provider<AdjustInitializer> adjustInitializerProvider,
      Provider<BrazeInitializer> brazeInitializerProvider,
      Provider<EdenInitializer> edenInitializerProvider) {
    this.applicationProvider = applicationProvider;
    this.newRelicCrashReportingProvider = newRelicCrashReportingProvider;
    this.customerSupportControllerProvider = customerSupportControllerProvider;
    this.customerSupportProvider = customerSupportProvider;
    this.adjustInitializerProvider = adjustInitializerProvider;
    this.brazeInitializerProvider = brazeInitializerProvider;
    this.edenInitializerProvider = edenInitializerProvider;
  }

  @Override
  public ThirdPartySdkInitializer get() {
    // The seven providers are resolved left to right on every call. If one throws, those before it
    // have already been resolved, the exception propagates, and no ThirdPartySdkInitializer is
    // built.
    return newInstance(applicationProvider.get(), newRelicCrashReportingProvider.get(), customerSupportControllerProvider.get(), customerSupportProvider.get(), adjustInitializerProvider.get(), brazeInitializerProvider.get(), edenInitializerProvider.get());
  }

  public static ThirdPartySdkInitializer_Factory create(
      Provider<Application> applicationProvider,
      Provider<NewRelicCrashReporting> newRelicCrashReportingProvider,
      Provider<CustomerSupportController> customerSupportControllerProvider,
      Provider<CustomerSupport> customerSupportProvider,
      Provider<AdjustInitializer> adjustInitializerProvider,
      Provider<BrazeInitializer> brazeInitializerProvider,
      Provider<EdenInitializer> edenInitializerProvider) {
    return new ThirdPartySdkInitializer_Factory(applicationProvider, newRelicCrashReportingProvider, customerSupportControllerProvider, customerSupportProvider, adjustInitializerProvider, brazeInitializerProvider, edenInitializerProvider);
  }

  /**
   * Lets a caller that already holds the seven objects build an initializer directly, without
   * going through providers.
   */
  public static ThirdPartySdkInitializer newInstance(Application application,
      NewRelicCrashReporting newRelicCrashReporting,
      CustomerSupportController customerSupportController, CustomerSupport customerSupport,
      AdjustInitializer adjustInitializer, BrazeInitializer brazeInitializer,
      EdenInitializer edenInitializer) {
    return new ThirdPartySdkInitializer(application, newRelicCrashReporting, customerSupportController, customerSupport, adjustInitializer, brazeInitializer, edenInitializer);
  }
}
