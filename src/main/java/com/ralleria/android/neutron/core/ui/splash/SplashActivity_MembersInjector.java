/*
 * Fills the injectable fields of a SplashActivity after the activity exists, taking each value
 * from one of seven providers held by the injector. injectMembers resolves the providers in a
 * fixed order and hands each value to a static helper that assigns one field directly, so those
 * fields must be visible to this package rather than private. The static helpers can also be
 * called alone to set a single field on an activity.
 */
package com.ralleria.android.neutron.core.ui.splash;

import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.modulesapi.common.InitialNavigationController;
import com.ralleria.android.neutron.modulesapi.common.WinbackSubscriptionNavigator;
import com.ralleria.android.neutron.modulesapi.core.SplashLayoutConfig;
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprConsentFlowViewModel;
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * The injector keeps providers rather than resolved values, so nothing is obtained until
   * injectMembers runs.
   */
  private final Provider<ErrorViewModelDelegate> errorViewModelProvider;

  private final Provider<GdprFactory> gdprFactoryProvider;

  private final Provider<ViewModelFactory<GdprConsentFlowViewModel>> gdprViewModelFactoryProvider;

  private final Provider<InitialNavigationController> navigationControllerProvider;

  private final Provider<WinbackSubscriptionNavigator> winbackSubscriptionNavigatorProvider;

  /**
   * Yields a wrapper around SplashViewModel.Factory, so the activity receives a way to build its
   * view model rather than a finished one.
   */
  private final Provider<AssistedViewModelFactoryWrapper<SplashViewModel.Factory>> assistedViewModelFactoryWrapperProvider;

  private final Provider<SplashLayoutConfig> splashLayoutConfigProvider;

  /**
   * Stores the seven providers exactly as given. None is invoked here, so building the injector
   * never creates any dependency.
   */
  public SplashActivity_MembersInjector(Provider<ErrorViewModelDelegate> errorViewModelProvider,
      Provider<GdprFactory> gdprFactoryProvider,
      Provider<ViewModelFactory<GdprConsentFlowViewModel>> gdprViewModelFactoryProvider,
      Provider<InitialNavigationController> navigationControllerProvider,
      Provider<WinbackSubscriptionNavigator> winbackSubscriptionNavigatorProvider,
      Provider<AssistedViewModelFactoryWrapper<SplashViewModel.Factory>> assistedViewModelFactoryWrapperProvider,
      Provider<SplashLayoutConfig> splashLayoutConfigProvider) {
    this.errorViewModelProvider = errorViewModelProvider;
    this.gdprFactoryProvider = gdprFactoryProvider;
    this.gdprViewModelFactoryProvider = gdprViewModelFactoryProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.winbackSubscriptionNavigatorProvider = winbackSubscriptionNavigatorProvider;
    this.assistedViewModelFactoryWrapperProvider = assistedViewModelFactoryWrapperProvider;
    this.splashLayoutConfigProvider = splashLayoutConfigProvider;
  }

  /**
   * Arguments are forwarded positionally to the constructor, one provider per field, with no
   * validation or null checks.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<ErrorViewModelDelegate> errorViewModelProvider,
      Provider<GdprFactory> gdprFactoryProvider,
      Provider<ViewModelFactory<GdprConsentFlowViewModel>> gdprViewModelFactoryProvider,
      Provider<InitialNavigationController> navigationControllerProvider,
      Provider<WinbackSubscriptionNavigator> winbackSubscriptionNavigatorProvider,
      Provider<AssistedViewModelFactoryWrapper<SplashViewModel.Factory>> assistedViewModelFactoryWrapperProvider,
      Provider<SplashLayoutConfig> splashLayoutConfigProvider) {
    return new SplashActivity_MembersInjector(errorViewModelProvider, gdprFactoryProvider, gdprViewModelFactoryProvider, navigationControllerProvider, winbackSubscriptionNavigatorProvider, assistedViewModelFactoryWrapperProvider, splashLayoutConfigProvider);
  }

  /**
   * Each provider is called once per injection, in field declaration order. A provider that throws
   * leaves the fields before it already assigned and the ones after it untouched.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectErrorViewModel(instance, errorViewModelProvider.get());
    injectGdprFactory(instance, gdprFactoryProvider.get());
    injectGdprViewModelFactory(instance, gdprViewModelFactoryProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectWinbackSubscriptionNavigator(instance, winbackSubscriptionNavigatorProvider.get());
    injectAssistedViewModelFactoryWrapper(instance, assistedViewModelFactoryWrapperProvider.get());
    injectSplashLayoutConfig(instance, splashLayoutConfigProvider.get());
  }

  /**
   * Assigns straight to the field with no null check, so passing null replaces any earlier value
   * with null.
   */
  public static void injectErrorViewModel(SplashActivity instance,
      ErrorViewModelDelegate errorViewModel) {
    instance.errorViewModel = errorViewModel;
  }

  public static void injectGdprFactory(SplashActivity instance, GdprFactory gdprFactory) {
    instance.gdprFactory = gdprFactory;
  }

  public static void injectGdprViewModelFactory(SplashActivity instance,
      ViewModelFactory<GdprConsentFlowViewModel> gdprViewModelFactory) {
    instance.gdprViewModelFactory = gdprViewModelFactory;
  }

  /**
   * Calling injectMembers twice on one activity overwrites every field, including this one, with
   * whatever the providers return the second time.
   */
  public static void injectNavigationController(SplashActivity instance,
      InitialNavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectWinbackSubscriptionNavigator(SplashActivity instance,
      WinbackSubscriptionNavigator winbackSubscriptionNavigator) {
    instance.winbackSubscriptionNavigator = winbackSubscriptionNavigator;
  }

  public static void injectAssistedViewModelFactoryWrapper(SplashActivity instance,
      AssistedViewModelFactoryWrapper<SplashViewModel.Factory> assistedViewModelFactoryWrapper) {
    instance.assistedViewModelFactoryWrapper = assistedViewModelFactoryWrapper;
  }

  public static void injectSplashLayoutConfig(SplashActivity instance,
      SplashLayoutConfig splashLayoutConfig) {
    instance.splashLayoutConfig = splashLayoutConfig;
  }
}
