/*
 * Builds SettingsGrownupsNavigationController objects from eight providers, among them a lifecycle
 * owner, navigation and support controllers, a GDPR factory, a settings navigator and the
 * SettingsGrownupsActivity. The constructor or create stores the providers. Then get asks each one
 * for a value and passes the results to newInstance, which calls the controller's constructor.
 * Nothing is cached here, so every get call builds a new controller, and any sharing has to come
 * from how the binding wraps this factory.
 */
package com.ralleria.android.neutron.settings.grownups.internal;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent;
import com.ralleria.android.neutron.customerservice.integrationapi.CustomerSupportController;
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController;
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator;
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprFactory;
import com.ralleria.android.neutron.settings.grownups.internal.support.HelpshiftNavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is itself a Provider, so an instance can be passed wherever a
 * Provider of the controller is expected.
 */
public final class SettingsGrownupsNavigationController_Factory implements Factory<SettingsGrownupsNavigationController> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<ContentNavigationController> contentNavigationControllerProvider;

  private final Provider<AndroidUiComponent> androidUiComponentProvider;

  private final Provider<CustomerSupportController> customerSupportControllerProvider;

  private final Provider<GdprFactory> gdprFactoryProvider;

  private final Provider<HelpshiftNavigationController> helpshiftNavigationControllerProvider;

  private final Provider<SettingsNavigator> navigatorProvider;

  private final Provider<SettingsGrownupsActivity> activityProvider;

  /**
   * Stores the providers without calling them, so no dependency, not even the activity, is
   * resolved until get runs.
   */
  public SettingsGrownupsNavigationController_Factory(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<ContentNavigationController> contentNavigationControllerProvider,
      Provider<AndroidUiComponent> androidUiComponentProvider,
      Provider<CustomerSupportController> customerSupportControllerProvider,
      Provider<GdprFactory> gdprFactoryProvider,
      Provider<HelpshiftNavigationController> helpshiftNavigationControllerProvider,
      Provider<SettingsNavigator> navigatorProvider,
      Provider<SettingsGrownupsActivity> activityProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.contentNavigationControllerProvider = contentNavigationControllerProvider;
    this.androidUiComponentProvider = androidUiComponentProvider;
    this.customerSupportControllerProvider = customerSupportControllerProvider;
    this.gdprFactoryProvider = gdprFactoryProvider;
    this.helpshiftNavigationControllerProvider = helpshiftNavigationControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in parameter order,
   * lifecycle owner first and activity last. If one throws, no controller is built and the later
   * providers are never asked.
   */
  @Override
  public SettingsGrownupsNavigationController get() {
    return newInstance(lifecycleOwnerProvider.get(), contentNavigationControllerProvider.get(), androidUiComponentProvider.get(), customerSupportControllerProvider.get(), gdprFactoryProvider.get(), helpshiftNavigationControllerProvider.get(), navigatorProvider.get(), activityProvider.get());
  }

  /**
   * Forwards positionally to the constructor, so both parameter lists must stay in the same order.
   */
  public static SettingsGrownupsNavigationController_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<ContentNavigationController> contentNavigationControllerProvider,
      Provider<AndroidUiComponent> androidUiComponentProvider,
      Provider<CustomerSupportController> customerSupportControllerProvider,
      Provider<GdprFactory> gdprFactoryProvider,
      Provider<HelpshiftNavigationController> helpshiftNavigationControllerProvider,
      Provider<SettingsNavigator> navigatorProvider,
      Provider<SettingsGrownupsActivity> activityProvider) {
    return new SettingsGrownupsNavigationController_Factory(lifecycleOwnerProvider, contentNavigationControllerProvider, androidUiComponentProvider, customerSupportControllerProvider, gdprFactoryProvider, helpshiftNavigationControllerProvider, navigatorProvider, activityProvider);
  }

  /**
   * Calls the controller's constructor directly, so its arguments must match that constructor's
   * parameter order. It can also build a controller from values already in hand, bypassing the
   * providers.
   */
  public static SettingsGrownupsNavigationController newInstance(LifecycleOwner lifecycleOwner,
      ContentNavigationController contentNavigationController,
      AndroidUiComponent androidUiComponent,
      CustomerSupportController customerSupportController, GdprFactory gdprFactory,
      HelpshiftNavigationController helpshiftNavigationController, SettingsNavigator navigator,
      SettingsGrownupsActivity activity) {
    return new SettingsGrownupsNavigationController(lifecycleOwner, contentNavigationController, androidUiComponent, customerSupportController, gdprFactory, helpshiftNavigationController, navigator, activity);
  }
}
