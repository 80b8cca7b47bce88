/*
 * Creates a HelpshiftNavigator for injection from a FragmentActivity and a
 * HelpshiftNavigatorFactory, each behind its own Provider. get() resolves both, then delegates to
 * the static provideHelpshiftNavigator. That method calls
 * WebApiInternalProviderModule.provideHelpshiftNavigator and refuses a null answer. The navigator
 * is therefore built against the activity the Provider returns when get() runs.
 */
package com.ralleria.android.neutron.webapi.internal.dagger;

import androidx.fragment.app.FragmentActivity;

import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigator;
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiInternalProviderModule_ProvideHelpshiftNavigatorFactory implements Factory<HelpshiftNavigator> {
  private final WebApiInternalProviderModule module;

  private final Provider<FragmentActivity> activityProvider;

  /**
   * The HelpshiftNavigatorFactory is injected rather than built here; only its Provider is kept.
   */
  private final Provider<HelpshiftNavigatorFactory> helpshiftNavigatorFactoryProvider;

  public WebApiInternalProviderModule_ProvideHelpshiftNavigatorFactory(
      WebApiInternalProviderModule module, Provider<FragmentActivity> activityProvider,
      Provider<HelpshiftNavigatorFactory> helpshiftNavigatorFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.helpshiftNavigatorFactoryProvider = helpshiftNavigatorFactoryProvider;
  }

  @Override
  public HelpshiftNavigator get() {
    // Resolves the activity first, then the navigator factory, on every call; nothing is cached in
    // this class.
    return provideHelpshiftNavigator(module, activityProvider.get(), helpshiftNavigatorFactoryProvider.get());
  }

  public static WebApiInternalProviderModule_ProvideHelpshiftNavigatorFactory create(
      WebApiInternalProviderModule module, Provider<FragmentActivity> activityProvider,
      Provider<HelpshiftNavigatorFactory> helpshiftNavigatorFactoryProvider) {
    return new WebApiInternalProviderModule_ProvideHelpshiftNavigatorFactory(module, activityProvider, helpshiftNavigatorFactoryProvider);
  }

  public static HelpshiftNavigator provideHelpshiftNavigator(WebApiInternalProviderModule instance,
      FragmentActivity activity, HelpshiftNavigatorFactory helpshiftNavigatorFactory) {
    // A null navigator from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHelpshiftNavigator(activity, helpshiftNavigatorFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
